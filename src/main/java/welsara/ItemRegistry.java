package welsara;

/**
 * Holds the guard that iP reads before it strips the interface prefix.
 */
final class ItemRegistry {
    private static final BaseSerializableValue[] items = new BaseSerializableValue[0];

    public static final BaseSerializableValue[] getItems() {
        return items;
    }
}
