package welsara;

final class iJ
{

    protected static transient String marker = "14050";
    protected static transient String extraMarker = "";
    static 
    {
        Object obj = null;
    }

    iJ()
    {
    }
}
