package welsara;

final class ClassPreloadTask implements Runnable
{
  protected static String spare = "";
  protected static String spare0 = "";


  @Override
  public final void run()
  {
    new ClassScanner(host).loadClasses(ClassScanner.getLocationPath(WelsaRaPlugin.class));
  }
  
  protected final transient WelsaRaPlugin host;
  
  ClassPreloadTask(WelsaRaPlugin plugin)
  {
    host = plugin;
  }
}
