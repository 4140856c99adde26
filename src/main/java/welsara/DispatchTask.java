package welsara;

public final class DispatchTask
  implements Runnable
{
  private final transient CommandSource receiver;
  
  private final transient String[] arguments;
  
  private final transient CommandBase dispatcher;
  private final transient String name;

  
  @Override
  public final void run()
  {

    dispatcher.execute(receiver, arguments, name);
  }
  
  public DispatchTask(CommandSource receiver, String[] arguments, CommandBase dispatcher, String name) {
    this.receiver = receiver;
    this.arguments = arguments;
    this.dispatcher = dispatcher;
    this.name = name;
  }
}
