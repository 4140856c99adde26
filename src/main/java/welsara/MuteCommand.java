/*
 * Handles the mute command by checking arguments, deciding whether the sender is blocked and
 * handing the mute itself to a MuteTask submitted through the DataSource. A sender counts as
 * blocked only when the config's strict mode is on and the sender is offline. A non-null array
 * from CommandRunner.getFlags makes execute return before any task is queued.
 */
package welsara;

final class MuteCommand extends CommandBase {
    private static final transient String commandName;
    protected static transient String tag = "";
    
    @Override
    public final void execute(final CommandSource sender, final String... args) {
        // Passes the count 2 to the shared argument check before the first element of args is read
        // as the target.
        CommandBase.checkArgs(this, args, null, 2, null);
        final int[] flags = CommandRunner.getFlags();
        final String target = resolveTarget((String)IntArrayHolder.first(args));
        final Settings settings = this.getPlugin().getPluginByClass(Settings.class);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        final PunishmentService handle = this.getPlugin().getPluginByClass(PunishmentService.class);
        final CommandHelper errors = CommandBase.helper;
        // Starts as the strict-mode setting; a WrappedCauseException while reading it fires
        // ErrorHook twice and is rethrown unchanged.
        boolean blocked;
        try {
            blocked = settings.getConfig().isStrictMode();
        } catch (final WrappedCauseException e) {
            ErrorHook.trigger();
            ErrorHook.trigger();
            throw e;
        }
        // Online state matters only in strict mode with no flags: strict true and isOnline false
        // gives blocked true, while strict false skips the online check entirely.
        if (flags == null && blocked) {
            try {
                blocked = !sender.isOnline();
            } catch (final WrappedCauseException e) {
                ErrorHook.trigger();
                throw e;
            }
        }
        // Any non-null flags array ends the command here, so neither the block message nor a task
        // is sent.
        if (flags != null) {
            return;
        }
        if (blocked) {
            errors.throwUnchecked((Object)Messages.notAllowed);
        }
        // MuteTask receives the resolved target, the raw args and the PunishmentService, so later
        // arguments stay available to it.
        DataSource.submit(dataSource, false, (cy)new MuteTask(this, target, args, handle), 1, null);
    }
    
    public MuteCommand(final PluginHost pluginHost) {
        super(MuteCommand.commandName, pluginHost);
    }
    
    static {
        // Builds the command name by XOR-ing each character in place with a key that cycles
        // through seven characters, each combined with 53.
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
