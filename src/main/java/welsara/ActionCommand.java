/*
 * Registers a command whose execute checks the argument count, looks up Settings and DataSource
 * from the plugin host, and resolves a target name from the first argument. It then hands the work
 * to DataSource.submit as a CommandJob. The command's name is built in the static initializer, so
 * it is fixed before any instance is constructed.
 */
package welsara;

final class ActionCommand extends CommandBase
{
    private static final transient String val;
    
    public ActionCommand(final PluginHost plugin) {
        super(ActionCommand.val, plugin);
    }
    
    @Override
    public final void execute(final CommandSource source, final String... args) {
        CommandBase.checkArgs(this, args, null, 2, null);
        final Settings settings = this.getPlugin().getPluginByClass(Settings.class);
        final DataSource dataSource = this.getPlugin().getPluginByClass(DataSource.class);
        // The first argument, if there is one, is resolved into the target name that the job
        // receives.
        final String name = this.resolveTarget((String)IntArrayHolder.firstOrNull(args));
        // The job captures this command, the resolved name, the source, the raw arguments and the
        // settings, so it needs nothing else from execute.
        DataSource.submit(dataSource, false, new CommandJob(this, name, source, args, settings), 1, null);
    }
    
    static {
        // val is final and the constructor passes it to super, so it must be fully built here.
        final char[] chars = "".toCharArray();
        int index = 0;
        // XOR each character with the key and a position-dependent mask
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 19;
                    break;
                case 1:
                    mask = 99;
                    break;
                case 2:
                    mask = 2;
                    break;
                case 3:
                    mask = 124;
                    break;
                case 4:
                    mask = 76;
                    break;
                case 5:
                    mask = 91;
                    break;
                default:
                    mask = 57;
                    break;
            }
            // For index 9, 9 % 7 = 2 selects mask 2, so that character is XORed with 96 ^ 2 = 98.
            chars[index] = (char)(chars[index] ^ (96 ^ mask));
            ++index;
        }
        val = new String(chars);
    }
}
