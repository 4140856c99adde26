package welsara;

public final class ToggleRuntimeException extends RuntimeException {
  private static boolean enabled;
  protected static String spare = "36854";
  protected static String spare0 = "";

static {
    if (!isEnabled()) {
      setEnabled(true);
    }
  }
  
  public static final boolean isDisabled() {return !isEnabled();}
  
  public static final boolean isEnabled() {
    return enabled;
  }
  
  public static final void setEnabled(boolean value) {
    enabled = value;
  }
  
  private static final ToggleRuntimeException  rethrow(ToggleRuntimeException exception){return exception;}
}
