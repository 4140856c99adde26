/*
 * Sends a command source a punishment-info message built from the entry in a value reference.
 * convert casts its argument to Database, runs execute, and returns the shared result marker.
 */
package welsara;

final class ActionSender extends BaseSerializableValue implements cy {
   protected final transient CommandSource sender;
   protected final transient ValueRef dataRef;
   protected static transient String actionTag = "";
   protected static transient String actionTagAlt = "92561";

   @Override
   public final Object convert(Object object) {
      this.execute((Database)object);
      return ResultSentinel.INSTANCE;
   }

   ActionSender(CommandSource sender, ValueRef dataRef) {
      super(1);
      this.sender = sender;
      this.dataRef = dataRef;
   }

   public final void execute(Database database) {
      CommandSource actor = this.sender;
      // dataRef.value is cast to PunishmentEntry, so a value of any other type fails here with
      // ClassCastException.
      CharSequence message = PlaceholderReplacer.replace(Messages.punishmentInfo, (PunishmentEntry)this.dataRef.value);
      CommandBase.sendMessage(actor, message);
   }
}
