/*
 * Keeps a static boolean flag with accessors that report it as a boolean, as 0 or 1, or as unset.
 * The static initializer clears the flag and decodes a message template. lookup asks
 * Services.profiles for the named player only while Registry2.getFlags() returns null. If no
 * record is returned, it formats the template with the name and hands it to
 * CommandBase.helper.throwUnchecked.
 */
package welsara;

final class RuntimeFlags {
   private static transient boolean flag;
   private static transient int[] current;
   private static final transient String message;
   protected static transient String tag = "";

   static {
      setFlag(false);
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      // decode the text in place
      while(index < length) {
         // Same rotating key scheme keyed on the index modulo 7, here combined with 7 before the
         // XOR.
         int key;
         switch(index % 7) {
         case 0:
            key = 58;
            break;
         case 1:
            key = 25;
            break;
         case 2:
            key = 56;
            break;
         case 3:
            key = 20;
            break;
         case 4:
            key = 121;
            break;
         case 5:
            key = 98;
            break;
         default:
            key = 7;
         }

         chars[index] = (char)(chars[index] ^ (7 ^ key));
         ++index;
      }

      message = new String(chars);
   }

   public static final PlayerRecord lookup(PlayerProfileLookup profiles, String name) {
      int[] flags = Registry2.getFlags();
      if (flags == null) {
         PlayerRecord record = Services.profiles.findPlayer(name);
         if (record != null) {
            return record;
         }
      }

      CommandBase.helper.throwUnchecked((Object)Messages.formatter.format(message, name));
      // throw null lets the method end without a return statement; it is reached only if
      // throwUnchecked returns, and then raises a NullPointerException.
      throw null;
   }

   public static final void setFlag(boolean value) {
      flag = value;
   }

   public static final int[] current() {
      return current;
   }

   /**
    * Maps the flag to 1 when set and 0 when clear.
    */
   public static final int level() {
      return getFlag() ? 1 : 0;
   }

   public static final boolean getFlag() {
      return flag;
   }

   /**
    * Returns the negation of getFlag.
    */
   public static final boolean isFlagUnset() {
      boolean value = getFlag();
      if (!value) {
         return true;
      }

      return false;
   }
}
