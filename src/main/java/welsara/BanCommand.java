package welsara;

final class BanCommand extends CommandBase {
    private static final transient String commandName;
    protected static transient String tag = "";
    
    @Override
    public final void execute(final CommandSource commandSource, final String... array) {
        final PluginHost host = this.getPlugin();
        final DataSource dataSource = host.getPluginByClass(DataSource.class);
        DataSource.submit(dataSource, false, new WarnTask(this, host, commandSource, array, dataSource), 1, null);
    }
    
    public final void handleBan(final PunishmentEntry eventSource, final boolean flag, final CommandSource commandSource, final Endpoint endpoint, final CommandSource commandSource2) {
        final PunishmentService databaseHandle = this.getPlugin().getPluginByClass(PunishmentService.class);
        final Settings settings2 = this.getPlugin().getPluginByClass(Settings.class);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final boolean enabled = eventSource.enabled;
        dataSource.submit(new BanTask(eventSource, enabled, flag, settings2, endpoint, commandSource, databaseHandle, commandSource2));
    }
    
    public BanCommand(final PluginHost pluginHost) {
        super(BanCommand.commandName, pluginHost);
    }
    
    static {
        while (BanCommand.class.getSimpleName().charAt(1) != 'a' && (BanCommand.class.getModifiers() & 0x10) != 0x0) {}
        final char[] charArray = "".toCharArray();
        int n = 0;
        // decode the stored name in place
        while (n < charArray.length) {
            char c2;
            switch (n % 7) {
                case 0: {
                    c2 = 'O';
                    break;
                }
                case 1: {
                    c2 = 'z';
                    break;
                }
                case 2: {
                    c2 = '\u000f';
                    break;
                }
                case 3: {
                    c2 = '\u007f';
                    break;
                }
                case 4: {
                    c2 = 'a';
                    break;
                }
                case 5: {
                    c2 = '{';
                    break;
                }
                default: {
                    c2 = 'U';
                    break;
                }
            }
            charArray[n] = (char)(charArray[n] ^ (41 ^ c2));
            ++n;
        }
        commandName = new String(charArray);
    }
}
