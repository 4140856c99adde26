package welsara;

final class KindSwitchMapHolder {
    protected static transient String placeholderText = "";

    static {
        while (((Class)KindSwitchMapHolder.class).getName().length() + 449 != 460) {
            ;
        }

        Object unused = null;

        while(((Class)KindSwitchMapHolder.class).getSimpleName().length() << 6 != 128) {
            ;
        }

    }
}
