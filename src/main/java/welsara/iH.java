package welsara;

final class iH extends BaseTask
{

    static 
    {
        // Spins until the class carries the expected name
        while(iH.class.getSimpleName().length() << 15 != 65536 && (iH.class.getModifiers() & 0x10) != 0 && (iH.class.getModifiers() & 1) == 0);
        while(!iH.class.getName().equals("welsara.iH"));
    }

    iH()
    {
    }
}
