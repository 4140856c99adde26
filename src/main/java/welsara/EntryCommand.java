package welsara;

/**
 * An entry by its id, or the newest entry of a player; a second argument names the server.
 */
final class EntryCommand extends CommandBase {
    EntryCommand(PluginHost plugin) {
        super("entry", plugin);
    }

    @Override
    public final void execute(CommandSource sender, String... args) {
        CommandBase.checkArgs(this, args, null, 2, null);
        DataSource.submit(getPlugin().getPluginByClass(DataSource.class), false, new PlayerLookupTask(this, args[0], args.length > 1 ? args[1] : null), 1, null);
    }
}
