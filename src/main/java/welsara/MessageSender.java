/*
 * Sends one message through a command when run against a database: the static messageKey is
 * formatted with the id, placeholders are replaced, and the text goes to command.sendMessage. The
 * key is built once, at class load.
 */
package welsara;

final class MessageSender extends BaseSerializableValue implements cy {
   protected final transient CommandBase command;
   protected final transient int id;
   private static final transient String messageKey;

   @Override
   public final Object convert(Object value) {
      this.sendMessage((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void sendMessage(Database db) {
      this.command.sendMessage(PlaceholderReplacer.replace(Messages.idFormat.format(messageKey, Integer.valueOf(this.id))));
   }

   MessageSender(CommandBase command, int id) {
      super(1);
      this.command = command;
      this.id = id;
   }

   static {
      // decodes the key with a repeating seven-value xor table
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; i++) {
         int key;
         switch(i % 7) {
         case 0:
            key = 66;
            break;
         case 1:
            key = 50;
            break;
         case 2:
            key = 29;
            break;
         case 3:
            key = 95;
            break;
         case 4:
            key = 30;
            break;
         case 5:
            key = 39;
            break;
         default:
            key = 85;
         }

         // Each char is xored with 29 ^ key, where key depends on the index modulo 7, so index 8
         // uses the same key as index 1.
         chars[i] = (char)(chars[i] ^ (29 ^ key));
      }

      messageKey = new String(chars);
   }
}
