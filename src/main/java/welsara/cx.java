/*
 * Builds IntTriple values, but class initialization first spins unless its name checks pass.
 */
package welsara;

final class cx {
    static {
        // The name welsara.cx has 10 characters, so logic is 80, and the loop spins only while
        // modifier bit 0x1000 is set.
        long logic = cx.class.getName().length() << 3;
        int karma = cx.class.getModifiers();

        while (logic != 88 && (karma & 0x00001000) != 0 && true) ;


        Class k = cx.class;
        String source = k.getName();
        String key = "welsara.cx";

        while (!source.equals(key)) ;
    }

    public IntTriple create(int first, int last, int step) {
        return new IntTriple(first, last, step);
    }

    private cx() {}

    /**
     * Callers outside the class need a marker, and the marker goes unused.
     */
    public cx(ConstructorMarker marker) {
        this();
    }
}
