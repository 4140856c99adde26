package welsara;

/**
 * The history of a player: every entry, paged, each marked in force or not.
 */
final class HistoryCommand extends CommandBase {
    HistoryCommand(PluginHost plugin) {
        super("history", plugin);
    }

    @Override
    public final void execute(CommandSource sender, String... args) {
        CommandBase.checkArgs(this, args, null, 2, null);
        Settings settings = getPlugin().getPluginByClass(Settings.class);
        DataSource.submit(getPlugin().getPluginByClass(DataSource.class), false, new HistoryTask(this, args, sender, settings), 1, null);
    }
}
