package welsara;

final class AsyncJob
    implements Runnable
{

    protected final transient DataSource dataSource;
    protected final transient cy job;
    static 
    {
        // A top-level class is never static or synthetic, so this loop falls through.
        while(AsyncJob.class.getName().length() != 11 && (AsyncJob.class.getModifiers() & 8) != 0 && (AsyncJob.class.getModifiers() & 0x1000) != 0);
    }

    @Override
    public final void run()
    {
        DataSource.submit(dataSource, false, job, 1, null);
    }

    AsyncJob(DataSource datasource, cy converter)
    {
        dataSource = datasource;
        job = converter;
    }
}
