package welsara;

final class EnumOrdinalMap
{

    static 
    {
        Object obj = null;
    }

    EnumOrdinalMap()
    {
    }
}
