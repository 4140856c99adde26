package welsara;

/**
 * The name and the address last seen with a name, UUID or address.
 */
final class SeenCommand extends CommandBase {
    SeenCommand(PluginHost plugin) {
        super("seen", plugin);
    }

    @Override
    public final void execute(CommandSource sender, String... args) {
        CommandBase.checkArgs(this, args, null, 2, null);
        ValueRef name = new ValueRef();
        ValueRef address = new ValueRef();
        name.value = args[0];
        DataSource.submit(getPlugin().getPluginByClass(DataSource.class), false, new SeenLookup(name, address), 1, null);
        helper.throwUnchecked(MessageConstants.VALUE + String.valueOf(name.value) + MessageConstants.LABEL + " " + address.value);
    }
}
