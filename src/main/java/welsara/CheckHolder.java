/*
 * Package-private GuardedBase subclass holding two static string fields that start empty, built
 * through a no-argument constructor.
 */
package welsara;

class CheckHolder extends GuardedBase {
	protected static transient String label = "";
	protected static transient String altLabel = "";

	static {
		while (CheckHolder.class.getName().length() != 11 && (CheckHolder.class.getModifiers() & 8) != 0) {
		}
	}

	CheckHolder() {
	}
}
