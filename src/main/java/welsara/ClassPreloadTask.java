package welsara;

final class ClassPreloadTask implements Runnable
{
  protected static String spare = "";
  protected static String spare0 = "";


  @Override
  public final void run()
  {
    new ClassScanner(task).loadClasses(ClassScanner.getLocationPath(WelsaRaPlugin.class));
  }
  
  protected final transient WelsaRaPlugin task;
  
  ClassPreloadTask(WelsaRaPlugin paramPlugin)
  {
    task = paramPlugin;
  }
}
