package welsara;

public final class WrappedCauseException extends RuntimeException {
   private static final transient long serialVersionUID = 929872118275916520L;
   private static final transient String prefix;
   protected static transient String tokenA = "";

   static {
      char[] chars = "".toCharArray();
      int key = 44;
      int pos = 0;

      while(pos < chars.length) {
         int mask;
         switch(pos % 7) {
         case 0:
            mask = 104;
            break;
         case 1:
            mask = 117;
            break;
         case 2:
            mask = 52;
            break;
         case 3:
            mask = 87;
            break;
         case 4:
            mask = 41;
            break;
         case 5:
            mask = 60;
            break;
         default:
            mask = 2;
         }

         chars[pos] = (char)(chars[pos] ^ key ^ mask);
         ++pos;
      }

      prefix = new String(chars);
   }

   public WrappedCauseException(Throwable throwable) {
      super(prefix + throwable.getMessage(), throwable);
   }
}
