package welsara;

final class ActionSender extends BaseSerializableValue implements cy {
   protected final transient CommandSource actorRef;
   protected final transient ValueRef dataRef;
   protected static transient String actionTag = "";
   protected static transient String actionTagAlt = "92561";

   @Override
   public final Object convert(Object object) {
      this.execute((Database)object);
      return ResultSentinel.INSTANCE;
   }

   ActionSender(CommandSource actorRef, ValueRef dataRef) {
      super(1);
      this.actorRef = actorRef;
      this.dataRef = dataRef;
   }

   public final void execute(Database database) {
      CommandSource actor = this.actorRef;
      CharSequence message = PlaceholderReplacer.replace(Messages.punishmentInfo, (PunishmentEntry)this.dataRef.value);
      CommandBase.sendMessage(actor, message);
   }
}
