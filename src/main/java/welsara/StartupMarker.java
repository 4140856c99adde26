/*
 * Declares a constant whose value comes from a static method that always returns true.
 */
package welsara;

interface StartupMarker {
	
	boolean INITIALIZED = initialize();

	static boolean initialize() {
		return true;
	}
}
