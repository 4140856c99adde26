package welsara;

final class IntTriple {
    IntTriple(int first, int last, int step) {
    }
}
