package welsara;

final class iJ
{

    protected static transient String marker = "14050";
    protected static transient String extraMarker = "";
    static 
    {
        // Spins until the class carries the expected name
        while(!iJ.class.getName().endsWith("itebans.iJ"));
        Object obj = null;
        while(iJ.class.getName().charAt(0) != 'l');
    }

    iJ()
    {
    }
}
