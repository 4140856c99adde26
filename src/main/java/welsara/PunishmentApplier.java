package welsara;

final class PunishmentApplier extends BaseSerializableValue implements cy {

    // A numeric id is looked up directly; otherwise, or when nothing is found, the name is resolved through the store.
    public final void accept(final Database database) {
        final CommandBase[] senders = PagedListSender.getSenders();
        if (senders != null && StringHelpers.parseDecimal(playerName) != null) {
            // Long.parseLong throws NumberFormatException when playerName is not numeric.
            final PunishmentEntry data = database.findEntryBy(Long.parseLong(playerName), EntryFilter.LOOKUP, serverName);
            if (data != null) {
                // The group name is preferred; main is used only when group is null.
                final String name = data.uuid != null ? data.uuid : data.ip;
                if (name != null) {
                    final Endpoint user = store.findEntry(name);
                    CommandBase.helper.throwUnchecked(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.prefix, data), user));
                } else {
                    CommandBase.helper.throwUnchecked(Messages.notFound);
                }
            }
        }
        // The name path runs whenever the numeric branch returns, so findEndpoint must give a
        // non-null Endpoint.
        final Endpoint user = store.findEntry(playerName);
        final PunishmentEntry data = Database.findEntryFiltered(database, user.getUuid(), user.getIp(), EntryFilter.LOOKUP, serverName, false, 16, null);
        // Built up front and used both when there are no senders and when the lookup finds
        // nothing.
        final CharSequence message = PlaceholderReplacer.replace(Messages.notFound, user);
        if (senders == null || data == null) {
            CommandBase.helper.throwUnchecked(message);
        } else {
            CommandBase.helper.throwUnchecked(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.prefix, data), user));
        }
    }

    @Override
    public final Object convert(final Object arg) {
        accept((Database)arg);
        return ResultSentinel.INSTANCE;
    }

    protected final transient CommandBase store;
    protected final transient String playerName;
    protected final transient String serverName;

    PunishmentApplier(final CommandBase store, final String playerName, final String serverName) {
        super(1);
        this.store = store;
        this.playerName = playerName;
        this.serverName = serverName;
    }
}
