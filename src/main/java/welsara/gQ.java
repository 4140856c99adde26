/*
 * Holds one shared ThreadLocal of type DateFormatHolder and one static key, set during class
 * initialization and replaceable for every thread by setKey.
 */
package welsara;

final class gQ
{
    protected static final transient ThreadLocal dateFormat;
    private static transient String key;

    static {
        dateFormat = new DateFormatHolder();
        setKey("PGiPUc");
        while (!gQ.class.getName().endsWith(".gQ")) {
        }
    }

    public static final void setKey(String key)
    {
        gQ.key = key;
    }

    public static final String getKey()
    {
        return key;
    }
}
