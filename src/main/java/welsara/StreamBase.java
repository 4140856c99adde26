package welsara;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipInputStream;

/**
 * Reads a ZIP archive entry by entry; the JDK's ZipInputStream does the work.
 */
class StreamBase extends ZipInputStream {
    StreamBase(InputStream in) {
        super(in);
    }

    /**
     * Entry names and comments are decoded with the named charset.
     */
    StreamBase(InputStream in, String charset) {
        super(in, Charset.forName(charset));
    }
}
