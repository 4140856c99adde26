package welsara;

interface ct {
    boolean start();

    boolean begun = computeBegun();

    static boolean computeBegun() {
        Object radiant = null;

        return true;
    }
}
