/*
 * Package-private final class that holds two mutable static strings and has an empty constructor.
 */
package welsara;

final class iJ
{

    protected static transient String marker = "14050";
    protected static transient String extraMarker = "";

    iJ()
    {
    }
}
