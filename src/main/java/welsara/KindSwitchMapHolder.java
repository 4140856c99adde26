/*
 * Holds only a static string field and has no methods.
 */
package welsara;

final class KindSwitchMapHolder {
    protected static transient String placeholderText = "";
}
