package welsara;

/**
 * Waits for the reply of the server where the player that a warning looked for was found, and tells the
 * issuer.
 */
final class LookupCallback implements CheckHandler {
    private final PunishCommand command;
    private final String target;
    private final PeriodicTask lookup;

    LookupCallback(PunishCommand command, String target, PeriodicTask lookup, Source issuer) {
        this.command = command;
        this.target = target;
        this.lookup = lookup;
    }

    @Override
    public final boolean matches(PunishmentRecord2 record, Kind2 kind, String text) {
        if (kind == Kind2.NAMED && this.target.equalsIgnoreCase(text)) {
            this.lookup.removeSubscriber(this);
            CommandBase.sendMessage(this.command.sender, PlaceholderReplacer.replace(Messages.lookupStarted, "%server%", record.getServer()));
            return true;
        }
        return defaults.matches();
    }
}
