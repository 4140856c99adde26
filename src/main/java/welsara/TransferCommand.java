package welsara;

/**
 * Moves (or, with copy, copies) the entries of one server to another: transfer FROM TO [move|copy].
 */
final class TransferCommand extends CommandBase {
    TransferCommand(PluginHost plugin) {
        super("transfer", plugin);
    }

    @Override
    public final void execute(CommandSource sender, String... args) {
        CommandBase.checkArgs(this, args, 2, 0, null);
        EntryTransfer transfer = new EntryTransfer(args[0], args[1], args.length > 2 ? args[2] : "move");
        DataSource.submit(getPlugin().getPluginByClass(DataSource.class), false, new TransferJob(transfer), 1, null);
        helper.throwUnchecked(Messages.updateComplete);
    }
}
