package welsara;

/**
 * The announcement of a new entry: to every player, or only to the staff when it is silent, or to nobody
 * when it is silent to the staff as well.
 */
final class BanTask extends BaseSerializableValue implements cy {
    private final PunishmentEntry entry;
    private final boolean hidden;
    private final CommandSource player;
    private final PunishmentService handle;
    private final CommandSource issuer;

    BanTask(PunishmentEntry entry, boolean enabled, boolean hidden, Settings settings, Endpoint endpoint, CommandSource player,
            PunishmentService handle, CommandSource issuer) {
        super(1);
        this.entry = entry;
        this.hidden = hidden;
        this.player = player;
        this.handle = handle;
        this.issuer = issuer;
    }

    @Override
    public final Object convert(Object database) {
        if (!this.hidden) {
            CharSequence message = PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.warning, this.entry), this.player);
            this.handle.broadcast(this.entry.silent ? "security.notify" : "", PlaceholderReplacer.replace(message, "%executor%", this.issuer.getName()), true);
        }
        return ResultSentinel.INSTANCE;
    }
}
