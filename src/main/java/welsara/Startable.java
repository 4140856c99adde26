package welsara;

interface Startable {
    boolean start();

    boolean begun = computeBegun();

    static boolean computeBegun() {
        return true;
    }
}
