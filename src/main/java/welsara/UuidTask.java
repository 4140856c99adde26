package welsara;

import java.util.UUID;

/**
 * The UUID task of the admin command: the entries in force of a UUID, in a scope or everywhere.
 */
final class UuidTask implements Runnable {
    private final WelsaRaCommand command;
    private final CommandSource sender;
    private final UUID uuid;
    private final String scope;

    UuidTask(WelsaRaCommand command, CommandSource sender, UUID uuid, String scope) {
        this.command = command;
        this.sender = sender;
        this.uuid = uuid;
        this.scope = scope;
    }

    @Override
    public final void run() {
        Database database = this.command.getPlugin().getPluginByClass(DataSource.class).open();
        try {
            for (Object entry : database.findEntries(this.uuid.toString(), null, EntryFilter.ALL, this.scope, true)) {
                CommandBase.sendMessage(this.sender, PlaceholderReplacer.replace(Messages.punishmentInfo, (PunishmentEntry) entry) + " " + entry);
            }
        } finally {
            database.close();
        }
    }
}
