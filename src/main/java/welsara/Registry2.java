package welsara;

final class Registry2 {
    private static int[] flags;

    public static final int[] getFlags() {
        return flags;
    }
}
