/*
 * Answers a lookup request for a target that is either a numeric entry id or a name. accept first
 * tries a direct id lookup when senders exist and the target parses as a decimal. It then resolves
 * the target to an endpoint and runs a filtered search by that endpoint's uuid and ip. Each
 * outcome hands a message to CommandBase.helper.throwUnchecked. For the found case, the message is
 * the prefix template with its placeholders filled from the entry and then from the endpoint.
 * convert adapts accept to the one-argument converter form.
 */
package welsara;

final class PunishmentApplier extends BaseSerializableValue implements cy {

    // A numeric id is looked up directly; otherwise, or when nothing is found, the name is resolved through the store.
    public final void accept(final Database database) {
        final CommandBase[] senders = PagedListSender.getSenders();
        if (senders != null && StringHelpers.parseDecimal(target) != null) {
            // Long.parseLong throws NumberFormatException when target is not numeric.
            final PunishmentEntry entry = database.findEntryBy(Long.parseLong(target), EntryFilter.LOOKUP, serverName);
            if (entry != null) {
                // The uuid is preferred, and the ip is used only when the uuid is null.
                final String name = entry.uuid != null ? entry.uuid : entry.ip;
                if (name != null) {
                    final Endpoint endpoint = command.findEntry(name);
                    // The entry's placeholders are replaced first, and the result is then filled
                    // from the endpoint.
                    CommandBase.helper.throwUnchecked(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.prefix, entry), endpoint));
                } else {
                    // The not-found text is passed raw here, because no endpoint exists to fill it
                    // from.
                    CommandBase.helper.throwUnchecked(Messages.notFound);
                }
            }
        }
        final Endpoint endpoint = command.findEntry(target);
        final PunishmentEntry entry = Database.findEntryFiltered(database, endpoint.getUuid(), endpoint.getIp(), EntryFilter.LOOKUP, serverName, false, 16, null);
        // Unlike the raw message above, this not-found text has the endpoint's placeholders filled
        // in.
        final CharSequence message = PlaceholderReplacer.replace(Messages.notFound, endpoint);
        // Null senders give the not-found message even when the search found an entry.
        if (senders == null || entry == null) {
            CommandBase.helper.throwUnchecked(message);
        } else {
            CommandBase.helper.throwUnchecked(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.prefix, entry), endpoint));
        }
    }

    @Override
    public final Object convert(final Object arg) {
        // Any argument that is not a Database fails the cast with ClassCastException.
        accept((Database)arg);
        return ResultSentinel.INSTANCE;
    }

    /**
     * These fields are transient, so they read null after deserialization.
     */
    protected final transient CommandBase command;
    protected final transient String target;
    protected final transient String serverName;

    PunishmentApplier(final CommandBase command, final String target, final String serverName) {
        super(1);
        this.command = command;
        this.target = target;
        this.serverName = serverName;
    }
}
