package welsara;

/**
 * The console-only task of the admin command: saves the names of the players of the entries whose name is
 * not known yet.
 */
final class AdminTask implements Runnable {
    private final DataSource source;
    private final CommandSource sender;

    AdminTask(WelsaRaCommand command, DataSource source, CommandSource sender, String[] args) {
        this.source = source;
        this.sender = sender;
    }

    @Override
    public final void run() {
        WelsaRaCommand.saveMissingNames(this.source, this.sender);
    }
}
