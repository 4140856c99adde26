package welsara;

interface ct {
    boolean start();

    boolean begun = computeBegun();

    static boolean computeBegun() {
        return true;
    }
}
