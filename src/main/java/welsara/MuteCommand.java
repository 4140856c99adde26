package welsara;

final class MuteCommand extends CommandBase {
    private static final transient String commandName;
    protected static transient String tag = "";
    
    @Override
    public final void execute(final CommandSource commandSource, final String... array) {
        CommandBase.checkArgs(this, array, null, 2, null);
        final int[] flags = CommandRunner.getFlags();
        final String ipv6Mapper = resolveTarget((String)IntArrayHolder.first(array));
        final Settings settings2 = this.getPlugin().getPluginByClass(Settings.class);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final PunishmentService databaseHandle = this.getPlugin().getPluginByClass(PunishmentService.class);
        final CommandHelper errors = CommandBase.helper;
        boolean blocked;
        try {
            blocked = settings2.getConfig().isStrictMode();
        } catch (final WrappedCauseException e) {
            ErrorHook.trigger();
            ErrorHook.trigger();
            throw e;
        }
        if (flags == null && blocked) {
            try {
                blocked = !commandSource.isOnline();
            } catch (final WrappedCauseException e) {
                ErrorHook.trigger();
                throw e;
            }
        }
        if (flags != null) {
            return;
        }
        if (blocked) {
            errors.throwUnchecked((Object)Messages.notAllowed);
        }
        DataSource.submit(dataSource, false, (cy)new MuteTask(this, ipv6Mapper, array, databaseHandle), 1, null);
    }
    
    public MuteCommand(final PluginHost pluginHost) {
        super(MuteCommand.commandName, pluginHost);
    }
    
    static {
        final char[] charArray = "".toCharArray();
        int n = 0;
        // decode the stored name in place
        while (n < charArray.length) {
            char c2;
            switch (n % 7) {
                case 0: {
                    c2 = '9';
                    break;
                }
                case 1: {
                    c2 = '/';
                    break;
                }
                case 2: {
                    c2 = '\t';
                    break;
                }
                case 3: {
                    c2 = '\u001e';
                    break;
                }
                case 4: {
                    c2 = 'l';
                    break;
                }
                case 5: {
                    c2 = 'd';
                    break;
                }
                default: {
                    c2 = ':';
                    break;
                }
            }
            charArray[n] = (char)(charArray[n] ^ (53 ^ c2));
            ++n;
        }
        commandName = new String(charArray);
    }
}
