package welsara;

/**
 * The two-byte id of a ZIP extra field.
 */
final class ZipExtraFieldId {
    ZipExtraFieldId(int value) {
    }
}
