package welsara;

/**
 * Deals with the extra-field data of a ZIP entry.
 */
interface ZipExtraFieldHandler {
}
