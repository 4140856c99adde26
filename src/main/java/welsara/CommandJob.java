package welsara;

/**
 * The job of the action command: the target gets a ban entry and, when online, is disconnected.
 */
final class CommandJob extends BaseSerializableValue implements cy {
    private final ActionCommand command;
    private final String target;
    private final CommandSource sender;
    private final String[] args;

    CommandJob(ActionCommand command, String target, CommandSource sender, String[] args, Settings settings) {
        super(1);
        this.command = command;
        this.target = target;
        this.sender = sender;
        this.args = args;
    }

    @Override
    public final Object convert(Object database) {
        PunishmentService handle = this.command.getPlugin().getPluginByClass(PunishmentService.class);
        PunishmentEntry ban = handle.punish(PunishmentType.BAN, this.sender, this.target, this.args, (Database) database);
        ValueRef entry = new ValueRef();
        entry.value = ban;
        new ActionSender(this.sender, entry).convert(database);
        new MessageSender(this.command, (int) ban.id).convert(database);
        return ResultSentinel.INSTANCE;
    }
}
