/*
 * Runs an account lookup command. execute checks the arguments, resolves a target from the first
 * argument, then builds and verifies a CheckContext. It then submits an AccountsReply, built from
 * the context's accounts, player, silent flag and address details, to the DataSource. A static int
 * array, null after class initialization and replaceable through setFlags, changes both the
 * argument rule and whether a finished context ends the call early.
 */
package welsara;

final class CommandRunner extends CommandBase
{
    /**
     * Shared by every instance and replaceable at any time through setFlags.
     */
    private static transient int[] flags;
    private static final transient String commandName;
    
    public CommandRunner(final PluginHost plugin) {
        super(CommandRunner.commandName, plugin);
    }
    
    @Override
    public final void execute(final CommandSource source, final String... args) {
        // Read once into a local, so the argument check and the early-return check both see the
        // same value.
        final int[] flags = getFlags();
        int count = args.length;
        // without flags set, only an empty argument list is rejected
        if (flags == null) {
            // With flags null, zero arguments give count 1 and the call is rejected, while two
            // arguments give 0 and it proceeds. With flags set, count stays args.length, so any
            // argument at all leads to rejection.
            count = (count == 0) ? 1 : 0;
        }
        if (count != 0) {
            CommandBase.helper.throwUnchecked((Object)Messages.usage);
            // throwUnchecked is expected to throw; throw null makes sure control never continues
            // past this point.
            throw null;
        }
        final Settings settings = this.getPlugin().getPluginByClass(Settings.class);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final String name = this.resolveTarget((String)IntArrayHolder.firstOrNull(args));
        // verify returns the context itself, so construction and verification happen in one
        // expression.
        final CheckContext context = new CheckContext(this, source, name, false).verify();
        // With flags null, a context that reports done stops here, and no reply is submitted.
        if (flags == null && context.isDone()) {
            return;
        }
        final String accounts = context.getAccounts();
        final Endpoint player = context.getPlayer();
        final boolean silent = context.isSilent();
        final int addresses = context.getAddressCount();
        final String address = context.getAddress();
        // The reply receives plain values copied out of the context rather than the context
        // itself.
        DataSource.submit(dataSource, false, (cy)new AccountsReply(source, settings, silent, addresses, address, player, accounts), 1, (Object)null);
    }
    
    public static final void setFlags(final int ... flags) {
        CommandRunner.flags = flags;
    }
    
    public static final int[] getFlags() {
        return CommandRunner.flags;
    }
    
    static {
        // flags is reset to null before the command name is built.
        setFlags((int[])null);
        final char[] chars = "".toCharArray();
        int index = 0;
        // XOR each character with the key and a position-dependent mask
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 118;
                    break;
                case 1:
                    mask = 37;
                    break;
                case 2:
                    mask = 39;
                    break;
                case 3:
                    mask = 9;
                    break;
                case 4:
                    mask = 116;
                    break;
                case 5:
                    mask = 22;
                    break;
                default:
                    mask = 10;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (55 ^ mask));
            ++index;
        }
        commandName = new String(chars);
    }
}
