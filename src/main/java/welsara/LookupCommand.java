package welsara;

/**
 * A ban or mute by its id, or the one in force of a player; a second argument names the server.
 */
final class LookupCommand extends CommandBase {
    LookupCommand(PluginHost plugin) {
        super("lookup", plugin);
    }

    @Override
    public final void execute(CommandSource sender, String... args) {
        CommandBase.checkArgs(this, args, null, 2, null);
        DataSource.submit(getPlugin().getPluginByClass(DataSource.class), false, new PunishmentApplier(this, args[0], args.length > 1 ? args[1] : null), 1, null);
    }
}
