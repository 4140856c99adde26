package welsara;

/**
 * Splits a configured list of commands: an entry that ends with * stands for every command that begins with
 * it (plainEntries, without the *), the others for that command alone (otherEntries).
 */
final class ArrayHelper {
    ArrayHelper(ConstructorMarker marker) {
    }

    public static final String[] plainEntries(ArrayHelper helper, String[] entries) {
        return java.util.Arrays.stream(entries).filter(entry -> entry.endsWith("*")).map(entry -> entry.substring(0, entry.length() - 1)).toArray(String[]::new);
    }

    public static final String[] otherEntries(ArrayHelper helper, String[] entries) {
        return java.util.Arrays.stream(entries).filter(entry -> !entry.endsWith("*")).toArray(String[]::new);
    }
}
