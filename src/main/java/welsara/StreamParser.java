/*
 * Adds no behaviour to StreamBase; it passes the stream and, optionally, a charset name to the
 * superclass.
 */
package welsara;

import java.io.InputStream;

public final class StreamParser extends StreamBase {
	
	protected static transient String tag = "";
	
	public StreamParser(final InputStream inputStream) {
		super(inputStream);
	}
	
	public StreamParser(final InputStream inputStream, final String charset) {
		super(inputStream, charset);
	}
}
