package welsara;

/**
 * Waits for the reply of the server where the player that a warning looked for was found, and tells the
 * issuer.
 */
final class LookupCallback implements CheckHandler {
    private final WarnTask command;
    private final String target;
    private final PeriodicTask sync;

    LookupCallback(WarnTask command, String target, PeriodicTask sync, ValueRef issuer) {
        this.command = command;
        this.target = target;
        this.sync = sync;
    }

    @Override
    public final boolean matches(PunishmentRecord2 record, MessageKind kind, String text) {
        if (kind == MessageKind.NAMED && this.target.equalsIgnoreCase(text)) {
            this.sync.removeSubscriber(this);
            CommandBase.sendMessage(this.command.sender, PlaceholderReplacer.replace(Messages.lookupStarted, "%server%", record.getServer()));
            return true;
        }
        return defaults.matches();
    }
}
