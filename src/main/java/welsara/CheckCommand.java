package welsara;

/**
 * The entries in force of a player, on the server of the sender (or the default one).
 */
final class CheckCommand extends CommandBase {
    CheckCommand(PluginHost plugin) {
        super("check", plugin);
    }

    @Override
    public final void execute(CommandSource sender, String... args) {
        CommandBase.checkArgs(this, args, null, 2, null);
        Settings settings = getPlugin().getPluginByClass(Settings.class);
        String server = Joiner.resolveServer(sender, args, settings.getDefaultServer());
        DataSource.submit(getPlugin().getPluginByClass(DataSource.class), false, new CheckTask(this, args[0], server), 1, null);
    }
}
