package welsara;

final class BanCommand extends CommandBase {
    private static final transient String commandName;
    protected static transient String tag = "";
    
    @Override
    public final void execute(final CommandSource source, final String... args) {
        final PluginHost host = this.getPlugin();
        final DataSource dataSource = host.getPluginByClass(DataSource.class);
        DataSource.submit(dataSource, false, new WarnTask(this, host, source, args, dataSource), 1, null);
    }
    
    public final void handleBan(final PunishmentEntry entry, final boolean hidden, final CommandSource player, final Endpoint endpoint, final CommandSource issuer) {
        final PunishmentService handle = this.getPlugin().getPluginByClass(PunishmentService.class);
        final Settings settings = this.getPlugin().getPluginByClass(Settings.class);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final boolean enabled = entry.enabled;
        dataSource.submit(new BanTask(entry, enabled, hidden, settings, endpoint, player, handle, issuer));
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
