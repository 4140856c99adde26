package welsara;

final class UnbanCommand extends CommandBase {
    private static final transient String commandName;
    protected static transient String tag = "30296";
    protected static transient String secondaryTag = "";
    
    @Override
    public final void execute(final CommandSource commandSource, final String... array) {
        CommandBase.checkArgs(this, array, null, 2, null);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final String ipv6Mapper = resolveTarget((String)IntArrayHolder.first(array));
        DataSource.submit(dataSource, false, new ClearHistoryJob(this, ipv6Mapper, array), 1, null);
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
            charArray[n] = (char)(charArray[n] ^ (8 ^ c2));
            ++n;
        }
        commandName = new String(charArray);
    }
}
