package welsara;

/**
 * The job of the execute command: turns the chat lock on or off ("on", "off", or the other way round
 * without an argument).
 */
final class ChatLockToggle extends BaseSerializableValue implements cy {
    private final Settings settings;
    private final String[] args;
    private final PunishmentService handle;

    ChatLockToggle(ExecuteCommand command, Settings settings, String[] args, PunishmentService handle) {
        super(1);
        this.settings = settings;
        this.args = args;
        this.handle = handle;
    }

    @Override
    public final Object convert(Object database) {
        boolean lock = this.args.length > 0 ? this.args[0].equalsIgnoreCase("on") : !this.handle.chatLocked;
        this.handle.chatLocked = lock;
        this.settings.log("chat lock " + (lock ? "on" : "off"));
        CommandBase.helper.throwUnchecked(Messages.chatBlocked);
        return ResultSentinel.INSTANCE;
    }
}
