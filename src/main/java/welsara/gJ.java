package welsara;

class gJ
    extends GuardBase
{
    protected static transient String encodedKeyA = "100948";
    protected static transient String encodedKeyB = "54089";
    protected static transient String encodedKeyC = "103615";

    static {
        // A top-level class is never static, so this loop falls through.
        while ((gJ.class.getName().length() != 11) && ((gJ.class.getModifiers() & 0x8) != 0)
                && ((gJ.class.getModifiers() & 0x1) == 0)) {
        }
    }
}
