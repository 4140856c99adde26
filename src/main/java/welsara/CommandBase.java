package welsara;

/**
 * The base of the plugin's commands. A command answers by throwing its reply (helper.throwUnchecked),
 * which the dispatcher, execute(source, args, label), sends to the sender.
 */
abstract class CommandBase implements CommandDef {
    static final CommandHelper helper = new CommandHelper(null);
    /** The sender of the command that runs on this thread; its jobs run on the same thread. */
    private static final ThreadLocal<CommandSource> running = new ThreadLocal<>();

    private final String name;
    private final PluginHost plugin;
    /** The settings and log, whose print writes to the console. */
    protected final Settings console;

    CommandBase(String name, PluginHost plugin) {
        this.name = name;
        this.plugin = plugin;
        this.console = plugin.getPluginByClass(Settings.class);
    }

    public abstract void execute(CommandSource source, String... args);

    @Override
    public final String getName() {
        return this.name;
    }

    public String getPermission() {
        return "security." + this.name;
    }

    public boolean isPlayerOnly() {
        return false;
    }

    public final PluginHost getPlugin() {
        return this.plugin;
    }

    @Override
    public final void dispatch(CommandSource source, String... args) {
        execute(source, args, this.name);
    }

    /**
     * Runs the command for the sender when the sender may run it, and sends the reply that it throws.
     */
    public final void execute(CommandSource source, String[] args, String label) {
        running.set(source);
        try {
            if (isPlayerOnly() && !source.isPlayer()) {
                helper.throwUnchecked(Messages.notConnected);
            }
            String permission = getPermission();
            if (permission != null && !source.hasPermission(permission)) {
                helper.throwUnchecked(Messages.noPermission);
            }
            execute(source, args);
        } catch (WrappedException e) {
            sendMessage(source, String.valueOf(e.getPayload()));
        } finally {
            running.remove();
        }
    }

    public final CommandSource getSender() {
        return running.get();
    }

    public final void sendMessage(CharSequence message) {
        sendMessage(running.get(), message);
    }

    /**
     * Answers with the usage when fewer than min arguments are given.
     */
    public final void checkArgs(String[] args, int min) {
        if (args.length < min) {
            helper.throwUnchecked(Messages.usage);
        }
    }

    public static final void checkArgs(CommandBase command, String[] args, Object min, int mask, Object marker) {
        command.checkArgs(args, (mask & 2) != 0 ? 1 : (Integer) min);
    }

    /**
     * The name of the online player that the target names, ignoring case, or the target as given.
     */
    public final String resolveTarget(String target) {
        CommandSource player = getOnlinePlayer(target);
        return player != null ? player.getSenderName() : target;
    }

    public final CommandSource getOnlinePlayer(String name) {
        return this.plugin.getPluginByClass(PunishmentService.class).findSource(name);
    }

    /**
     * The known player of that name, UUID or address, from the database; for an unknown one, the name
     * alone, without UUID.
     */
    public final Endpoint findEntry(String target) {
        Database database = this.plugin.getPluginByClass(DataSource.class).open();
        try {
            Endpoint known = database.findEndpoint(target);
            return known != null ? known : new Endpoint(target, null, null, null);
        } finally {
            database.close();
        }
    }

    /**
     * The name and UUID of the player of that name: known to the database, else its offline UUID when the
     * server is not in online mode; null when neither gives one.
     */
    public final PlayerRecord findPlayer(String name, boolean onlineMode) {
        Endpoint known = findEntry(name);
        if (known.getUuid() != null) {
            return new PlayerRecord(known.getName(), java.util.UUID.fromString(known.getUuid()));
        }
        return onlineMode ? null : new PlayerRecord(name, java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public static final void sendMessage(CommandSource source, CharSequence message) {
        source.sendMessage(message.toString());
    }

    public final void sendLines(CommandSource source, String[] lines) {
        for (String line : lines) {
            source.sendMessage(line);
        }
    }
}
