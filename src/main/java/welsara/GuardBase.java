package welsara;

class GuardBase
{
    protected static transient String encodedKeyA = "65150";
    protected static transient String encodedKeyB = "59348";

    static {
        // This class is not synthetic, so this loop falls through.
        while ((GuardBase.class.getName().length() != 11) && ((GuardBase.class.getModifiers() & 0x1000) != 0)
                && ((GuardBase.class.getModifiers() & 0x1) == 0)) {
        }
        // gJ extends this class, so a moved package also blocks loading gJ.
        while (!GuardBase.class.getName().startsWith("welsara")) {
        }
    }
}
