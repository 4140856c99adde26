package welsara;

final class PairFactory {
    public static final MatchResult of(Object first, Object second) {
        return new MatchResult(first, second);
    }
}
