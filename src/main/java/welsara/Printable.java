package welsara;

/**
 * A value that writes itself as JSON text.
 */
interface Printable {
    String describe();
}
