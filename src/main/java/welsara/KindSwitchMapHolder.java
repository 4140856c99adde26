package welsara;

final class KindSwitchMapHolder {
    protected static transient String placeholderText = "";

    static {
        Object unused = null;

    }
}
