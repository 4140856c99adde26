package welsara;

/**
 * The answer of the account check: the player, the number of addresses, and the accounts that share them,
 * each with its mark (online, muted, banned).
 */
final class AccountsReply extends BaseSerializableValue implements cy {
    private final CommandSource sender;
    private final int addressCount;
    private final String address;
    private final Endpoint player;
    private final String accounts;

    AccountsReply(CommandSource sender, Settings settings, boolean all, int addressCount, String address, Endpoint player, String accounts) {
        super(1);
        this.sender = sender;
        this.addressCount = addressCount;
        this.address = address;
        this.player = player;
        this.accounts = accounts;
    }

    @Override
    public final Object convert(Object database) {
        CharSequence header = PlaceholderReplacer.replace(Messages.listHeader, this.player);
        CommandBase.sendMessage(this.sender, PlaceholderReplacer.replace(PlaceholderReplacer.replace(header, "%count%", this.addressCount), "%ip%", this.address));
        CommandBase.sendMessage(this.sender, this.accounts);
        return ResultSentinel.INSTANCE;
    }
}
