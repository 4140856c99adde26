/*
 * Holds a constant set through begin, which always returns true.
 */
package welsara;

interface Bootstrap extends Invokable {
	boolean started = begin();

	static boolean begin() {
		return true;
	}
}
