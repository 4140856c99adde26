/*
 * Handles the unban command by validating the arguments, resolving the first one to a target and
 * submitting a ClearHistoryJob through the DataSource, so execute itself does no work on records.
 * The command name handed to CommandBase is computed once in the static initializer.
 */
package welsara;

final class UnbanCommand extends CommandBase {
    private static final transient String commandName;
    protected static transient String tag = "30296";
    protected static transient String secondaryTag = "";
    
    @Override
    public final void execute(final CommandSource sender, final String... args) {
        // Passes the count 2 to the shared argument check before the first element of args is
        // read.
        CommandBase.checkArgs(this, args, null, 2, null);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final String target = resolveTarget((String)IntArrayHolder.first(args));
        // The job receives this command, the resolved target and all raw args.
        DataSource.submit(dataSource, false, new ClearHistoryJob(this, target, args), 1, null);
    }
    
    public UnbanCommand(final PluginHost pluginHost) {
        super(UnbanCommand.commandName, pluginHost);
    }
    
    static {
        final char[] charArray = "".toCharArray();
        int n = 0;
        // decode the stored name in place
        while (n < charArray.length) {
            char c2;
            switch (n % 7) {
                case 0: {
                    c2 = '\u0016';
                    break;
                }
                case 1: {
                    c2 = '9';
                    break;
                }
                case 2: {
                    c2 = '&';
                    break;
                }
                case 3: {
                    c2 = '\u001f';
                    break;
                }
                case 4: {
                    c2 = 'x';
                    break;
                }
                case 5: {
                    c2 = 'Y';
                    break;
                }
                default: {
                    c2 = 'W';
                    break;
                }
            }
            // Each character is XOR-ed with the key character for its position modulo 7, combined
            // with 8.
            charArray[n] = (char)(charArray[n] ^ (8 ^ c2));
            ++n;
        }
        commandName = new String(charArray);
    }
}
