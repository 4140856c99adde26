package welsara;

class BaseHandler {
    /**
     * Compares two values of which either may be null; null sorts first.
     */
    public static final int compare(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
