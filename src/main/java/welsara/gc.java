/*
 * Holds three static string fields. The static initializer sets emptyText, and the constructor
 * does nothing.
 */
package welsara;

final class gc {
    protected static transient String placeholderText0 = "93908";
    protected static transient String placeholderText = "";
    protected static transient String emptyText;

    static {
        gc unused = null;

        emptyText = "";

    }

    public gc() {
    }
}
