package welsara;

final class RunnableTask2 implements Runnable
{
  protected static String spare = "";
  protected static String spare0 = "";


  @Override
  public final void run()
  {
    new ClassScanner(task).loadClasses(ClassScanner.getLocationPath(Plugin2.class));
  }
  
  protected final transient Plugin2 task;
  
  RunnableTask2(Plugin2 paramPlugin)
  {
    task = paramPlugin;
  }
}
