package welsara;

final class ConstantsHolder {
  private ConstantsHolder() {}
  

  protected static String spare = "68772";
  protected static String spare0 = "";
}
