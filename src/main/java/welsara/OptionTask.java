package welsara;

/**
 * The option task of the admin command: the settings that are in force.
 */
final class OptionTask implements Runnable {
    private final Config config;
    private final CommandSource sender;

    OptionTask(WelsaRaCommand command, Config config, DataSource source, CommandSource sender, PluginHost plugin, Settings settings, PunishmentService handle) {
        this.config = config;
        this.sender = sender;
    }

    @Override
    public final void run() {
        CommandBase.sendMessage(this.sender, MessageConstants.LABEL + "server: " + MessageConstants.VALUE + this.config.getServerName());
        CommandBase.sendMessage(this.sender, MessageConstants.LABEL + "debug: " + MessageConstants.VALUE + this.config.isDebugEnabled());
        CommandBase.sendMessage(this.sender, MessageConstants.LABEL + "sync: " + MessageConstants.VALUE + this.config.isSyncEnabled());
        CommandBase.sendMessage(this.sender, MessageConstants.LABEL + "pool: " + MessageConstants.VALUE + PoolSettings.INSTANCE.getPoolSize());
    }
}
