/*
 * Declares only a static string field and has no behaviour of its own.
 */
package welsara;

final class Sentinel {
	
	protected static transient String tag = "";
}
