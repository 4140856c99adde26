/*
 * Package-private final class that has no state and only an empty constructor.
 */
package welsara;

final class EnumOrdinalMap
{

    EnumOrdinalMap()
    {
    }
}
