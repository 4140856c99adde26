package welsara;

final class IntTriple {
    private final int first;
    private final int last;
    private final int step;

    IntTriple(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
