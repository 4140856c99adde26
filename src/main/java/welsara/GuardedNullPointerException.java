/*
 * A NullPointerException subclass carrying a message, creatable only from inside this package.
 */
package welsara;

public final class GuardedNullPointerException extends NullPointerException {
	
	protected static transient String tag = "";

	GuardedNullPointerException(String message) {
		super(message);
	}
}
