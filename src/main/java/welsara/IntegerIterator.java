/*
 * Base for iterators that yield ints, where subclasses supply only nextValue, next boxes its
 * result and remove always throws. The static initializer builds the removal message by
 * XOR-transforming a character array.
 */
package welsara;

import java.util.Iterator;

abstract class IntegerIterator implements Iterator, StartupGuard {
	private static final transient String REMOVE_MESSAGE;
	protected static transient String marker = "";

	@Override
	public final Integer next() {
		return this.nextValue();
	}

	public abstract int nextValue();

	@Override
	public final void remove() {
		throw new UnsupportedOperationException(REMOVE_MESSAGE);
	}

	public IntegerIterator() {
	}

	static {
		while (IntegerIterator.class.getName().length() != 11 && (IntegerIterator.class.getModifiers() & 4096) != 0) {
		}

		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
				case 0:
					key = 68;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 119;
					break;
				case 4:
					key = 121;
					break;
				case 5:
					key = 94;
					break;
				default:
					key = 126;
					break;
			}
			// Each char is XORed with 2 ^ key, where key cycles through seven fixed values by
			// index mod 7; XOR is its own inverse.
			chars[index] = (char) (chars[index] ^ (2 ^ key));
			index++;
		}
		REMOVE_MESSAGE = new String(chars);
	}
}
