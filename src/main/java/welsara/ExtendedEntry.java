/*
 * Extends DefaultEntry and adds nothing but one static string field.
 */
package welsara;

class ExtendedEntry extends DefaultEntry {

	protected static transient String tag = "";
}
