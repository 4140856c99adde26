package welsara;

/**
 * The job of the mute command: the target gets a mute entry.
 */
final class MuteTask extends BaseSerializableValue implements cy {
    private final MuteCommand command;
    private final String target;
    private final String[] args;
    private final PunishmentService handle;

    MuteTask(MuteCommand command, String target, String[] args, PunishmentService handle) {
        super(1);
        this.command = command;
        this.target = target;
        this.args = args;
        this.handle = handle;
    }

    @Override
    public final Object convert(Object database) {
        PunishmentEntry mute = this.handle.punish(PunishmentType.MUTE, this.command.getSender(), this.target, this.args, (Database) database);
        ValueRef entry = new ValueRef();
        entry.value = mute;
        new ActionSender(this.command.getSender(), entry).convert(database);
        new MessageSender(this.command, (int) mute.id).convert(database);
        return ResultSentinel.INSTANCE;
    }
}
