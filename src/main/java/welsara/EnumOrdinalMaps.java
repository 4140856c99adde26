/*
 * Holds no members; loading it runs only an empty static block.
 */
package welsara;

final class EnumOrdinalMaps {

    static {
    }
}
