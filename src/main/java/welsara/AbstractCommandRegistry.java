package welsara;

import java.util.Collection;

abstract class AbstractCommandRegistry extends ModuleBase {
    protected final PluginHost host;

    AbstractCommandRegistry(PluginHost host) {
        super(host);
        this.host = host;
    }

    public abstract Collection getCommands();

    /**
     * The command of that name, or null.
     */
    public final CommandDef get(String name) {
        for (Object command : getCommands()) {
            if (((CommandDef) command).getName().equalsIgnoreCase(name)) {
                return (CommandDef) command;
            }
        }
        return null;
    }

    /**
     * The dispatcher: runs a command of this registry for the sender.
     */
    public final void run(CommandDef command, CommandSource source, String... args) {
        ((CommandBase) command).execute(source, args, command.getName());
    }
}
