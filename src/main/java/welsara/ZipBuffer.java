package welsara;

/**
 * The two-byte id of a ZIP extra field.
 */
final class ZipBuffer {
    private final int value;

    ZipBuffer(int value) {
        this.value = value;
    }
}
