package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The registry module: creates the plugin's commands and registers them with the proxy.
 */
final class CommandRegistry extends ProxyCommandRegistry {
    private final List<CommandBase> commands = new ArrayList<>();

    CommandRegistry(PluginHost host) {
        super(host);
    }

    @Override
    public final void register() {
        this.commands.clear();
        this.commands.add(new BanCommand(this.host));
        this.commands.add(new MuteCommand(this.host));
        this.commands.add(new UnbanCommand(this.host));
        this.commands.add(new ActionCommand(this.host));
        this.commands.add(new ExecuteCommand(this.host));
        this.commands.add(new CommandRunner(this.host));
        this.commands.add(new PlayerSetSync(this.host));
        this.commands.add(new WelsaRaCommand(this.host));
        this.commands.add(new HistoryCommand(this.host));
        this.commands.add(new CheckCommand(this.host));
        this.commands.add(new EntryCommand(this.host));
        this.commands.add(new LookupCommand(this.host));
        this.commands.add(new SeenCommand(this.host));
        this.commands.add(new TransferCommand(this.host));
        super.register();
    }

    @Override
    public final Collection getCommands() {
        return this.commands;
    }
}
