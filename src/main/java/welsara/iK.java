package welsara;

final class iK
    implements Runnable
{

    protected final transient DataSource target;
    protected final transient cy callback;
    static 
    {
        // Spins until the class carries the expected name
        while(iK.class.getName().length() != 11 && (iK.class.getModifiers() & 8) != 0 && (iK.class.getModifiers() & 0x1000) != 0);
    }

    @Override
    public final void run()
    {
        DataSource.submit(target, false, callback, 1, null);
    }

    iK(DataSource datasource, cy converter)
    {
        target = datasource;
        callback = converter;
    }
}
