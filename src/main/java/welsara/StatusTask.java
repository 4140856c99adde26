package welsara;

/**
 * The status task of the admin command: the number of rows of each table.
 */
final class StatusTask implements Runnable {
    private final DataSource source;
    private final CommandSource sender;

    StatusTask(WelsaRaCommand command, DataSource source, CommandSource sender) {
        this.source = source;
        this.sender = sender;
    }

    @Override
    public final void run() {
        Database database = this.source.open();
        try {
            for (Kind kind : Kind.all()) {
                CommandBase.sendMessage(this.sender, MessageConstants.LABEL + kind.getTableName() + ": " + MessageConstants.VALUE + database.countKind(kind));
            }
        } finally {
            database.close();
        }
    }
}
