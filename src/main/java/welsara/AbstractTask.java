package welsara;

abstract class AbstractTask {
    public abstract void onExecute();
}
