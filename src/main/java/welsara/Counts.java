package welsara;

/**
 * The number of players that have left since the start, and the guards that the modules read.
 */
final class Counts {
    private static int count;
    private static int total;

    public static final int current() {
        return count;
    }

    public static final int getCount() {
        return count;
    }

    public static final int getTotal() {
        return total;
    }

    public static final void setTotal(int value) {
        total = value;
    }
}
