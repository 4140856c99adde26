package welsara;

final class TextJoiner {
    public static final CharSequence concat(CharSequence first, CharSequence second) {
        return first.toString() + second;
    }
}
