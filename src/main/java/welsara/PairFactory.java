package welsara;

final class PairFactory {
    public static final Pair of(Object first, Object second) {
        return new Pair(first, second);
    }
}
