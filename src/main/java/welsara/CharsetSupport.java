package welsara;

import java.nio.charset.Charset;

/**
 * Gives the codec for the text fields of an archive.
 */
final class CharsetSupport {
    private CharsetSupport() {
    }

    /**
     * Decodes with the named charset, or with the platform's when no name is given; bad input becomes "?".
     */
    static Codec createCodec(String name) {
        return new BytesDecoder(name == null ? Charset.defaultCharset() : Charset.forName(name), true);
    }
}
