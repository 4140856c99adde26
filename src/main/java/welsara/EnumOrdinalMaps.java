package welsara;

final class EnumOrdinalMaps {

    static {
        while (EnumOrdinalMaps.class.getName().charAt(9) != 'a') {
        }
        while (EnumOrdinalMaps.class.getName().charAt(2) != 't') {
        }
    }
}
