/*
 * Formats messages through one shared MessageBuilder and keeps a static integer mode with a
 * setter, a getter and a zero test.
 */
package welsara;

final class StringFormatter {
	
	protected static final transient MessageBuilder formatter;
	
	private static transient int mode;
	protected static transient String tag = "";

	static {
		// At this point mode still holds its default 0, so isDefaultMode returns 1 and
		// setMode(103) is not called.
		if (StringFormatter.isDefaultMode() == 0)
			StringFormatter.setMode(103);
		formatter = new MessageBuilder(null);
	}
	
	/**
	 * Note the argument order: the argument array comes before the pattern.
	 */
	public static final String format(final Object[] args, final String pattern) {
		return StringFormatter.formatter.build(args, pattern);
	}
	
	public static final void setMode(final int mode) {
		StringFormatter.mode = mode;
	}
	
	public static final int getMode() {
		return StringFormatter.mode;
	}
	
	/**
	 * Returns 1 when mode is 0 and 0 otherwise.
	 */
	public static final int isDefaultMode() {
		try {
			if (getMode() == 0) {
				return 1;
			}
			return 0;
		} catch (CodecException ex) {
			throw unwrap(ex);
		}
	}
	
	private static final CodecException unwrap(final CodecException ex) {
		return ex;
	}
}
