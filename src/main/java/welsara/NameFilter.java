/*
 * Singleton predicate that accepts a CommandDef whose name equals a string built once in the
 * static initializer. That string comes from a character array in which each character is XORed
 * with the key 89 and with a mask chosen by its offset modulo 7; matchesName then compares names
 * through ObjectUtils.areEqual.
 */
package welsara;

import java.util.function.Predicate;

final class NameFilter implements Predicate<CommandDef> {
	private static final transient String expectedName;
	protected static final transient NameFilter INSTANCE;

	protected static transient String marker = "18461";

	static {
		while (!NameFilter.class.getSimpleName().endsWith("") && (NameFilter.class.getModifiers() & 16) != 0 && (NameFilter.class.getModifiers() & 1) == 0) {
		}
		char[] chars = "".toCharArray();
		int key = 89;
		int offset = 0;
		int length = chars.length;
		// a string of one character is decoded once before the length is checked
		boolean decodeFirst = length == 1;
		while (decodeFirst || offset < length) {
			decodeFirst = false;
			char value = chars[offset];
			int mask;
			// Masks repeat every seven offsets, so offset 7 reuses 126; at offset 1 the combined
			// XOR is 89 ^ 95 = 6.
			switch (offset % 7) {
				case 0: {
					mask = 126;
					break;
				}
				case 1: {
					mask = 95;
					break;
				}
				case 2: {
					mask = 38;
					break;
				}
				case 3: {
					mask = 18;
					break;
				}
				case 4: {
					mask = 32;
					break;
				}
				case 5: {
					mask = 80;
					break;
				}
				default: {
					mask = 57;
				}
			}

			chars[offset] = (char) (value ^ key ^ mask);
			++offset;
		}

		expectedName = new String(chars);
		INSTANCE = new NameFilter();
	}

	@Override
	public boolean test(CommandDef candidate) {
		return this.matchesName(candidate);
	}

	public boolean matchesName(CommandDef candidate) {
		return ObjectUtils.areEqual(candidate.getName(), expectedName);
	}
}
