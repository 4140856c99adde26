package welsara;

/**
 * A ZIP extra field.
 */
interface ZipExtraField {
}
