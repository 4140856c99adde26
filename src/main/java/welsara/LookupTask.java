package welsara;

import java.util.List;

/**
 * The lookup of the admin command: the names and addresses seen with a name, UUID or address.
 */
final class LookupTask implements Runnable {
    private final WelsaRaCommand command;
    private final DataSource source;
    private final CommandSource sender;
    private final String[] args;

    LookupTask(WelsaRaCommand command, DataSource source, CommandSource sender, String[] args) {
        this.command = command;
        this.source = source;
        this.sender = sender;
        this.args = args;
    }

    @Override
    public final void run() {
        Database database = this.source.open();
        try {
            List seen = database.listByKey(this.args[1]);
            if (seen.isEmpty()) {
                CommandBase.sendMessage(this.sender, Messages.playerNotFound);
            }
            for (Object endpoint : seen) {
                Endpoint player = (Endpoint) endpoint;
                CommandBase.sendMessage(this.sender, MessageConstants.VALUE + player.getName() + MessageConstants.LABEL + " " + player.getUuid() + " " + player.getIp() + " " + this.command.getPlugin().getPluginByClass(PunishmentService.class).format(player.getDate().getTime()));
            }
        } finally {
            database.close();
        }
    }
}
