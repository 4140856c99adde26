package welsara;

final class gc {
    protected static transient String placeholderText0 = "93908";
    protected static transient String placeholderText = "";
    protected static transient String emptyText;

    static {
        gc unused = null;

        while(((Class)gc.class).getName().charAt(2) != 't') {
            ;
        }

        emptyText = "";

        while(!((Class)gc.class).getName().endsWith("tebans.gc")) {
            ;
        }

    }

    public gc() {
    }
}
