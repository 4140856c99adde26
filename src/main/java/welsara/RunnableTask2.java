package welsara;

final class RunnableTask2 implements Runnable
{
  protected static String spare = "";
  protected static String spare0 = "";


  @Override
  public final void run()
  {
    new ClassScanner(task).loadClasses(ClassScanner.getLocationPath(WelsaRaPlugin.class));
  }
  
  protected final transient WelsaRaPlugin task;
  
  RunnableTask2(WelsaRaPlugin paramPlugin)
  {
    task = paramPlugin;
  }
}
