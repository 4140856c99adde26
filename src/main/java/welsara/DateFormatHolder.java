/*
 * Gives each thread its own SimpleDateFormat built from one pattern, so threads never share a
 * formatter instance. The pattern is restored once, when the class initialises, and every
 * per-thread formatter then reuses it.
 */
package welsara;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {

	private static final transient String datePattern;
	protected static transient String tag = "";
	protected static transient String tag2 = "";

	static {
		// the pattern is stored XOR-encoded with 127 and a seven-entry key
		final char[] chars = "".toCharArray();
		int i = 0;
		while (i < chars.length) {
			final int key;
			switch (i % 7) {
				case 0:
					key = 127;
					break;
				case 1:
					key = 121;
					break;
				case 2:
					key = 18;
					break;
				case 3:
					key = 104;
					break;
				case 4:
					key = 85;
					break;
				case 5:
					key = 98;
					break;
				default:
					key = 13;
					break;
			}
			// XOR undoes itself, so applying the combined mask restores each character; index 0
			// uses mask 127 ^ 127 = 0 and keeps its character, while index 8 uses 127 ^ 121.
			chars[i] = (char) (chars[i] ^ (127 ^ key));
			i++;
		}
		datePattern = new String(chars);
	}
	
	@Override
	protected final SimpleDateFormat initialValue() {
		return new SimpleDateFormat(DateFormatHolder.datePattern);
	}
}
