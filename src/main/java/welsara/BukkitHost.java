package welsara;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin on a Bukkit server (named by plugin.yml; the same jar is the proxy plugin through bungee.yml):
 * the Bukkit-side PluginHost, as WelsaRaPlugin is the proxy's. It creates the modules that can be set up
 * here (the proxy's are skipped or stay off: getPlatform() is 0), reads the settings file through ParentConfig,
 * hands out the players online on the server, hooks Vault's services into PunishmentService, and registers
 * the login and join listeners.
 */
public final class BukkitHost extends JavaPlugin implements PluginHost {
    static final String CONFIG_FILE = "config.yml";
    static final String VAULT_PERMISSION = "net.milkbowl.vault.permission.Permission";
    static final String VAULT_CHAT = "net.milkbowl.vault.chat.Chat";

    private final Map playerMap = new ConcurrentHashMap<>();
    private final AtomicBoolean disabling = new AtomicBoolean(false);
    private final ClassScanner classScanner = new ClassScanner(this);
    private long startTime;
    private boolean loaded;
    private CommandSource consoleSender;
    private PlayerSource playerSource;
    private AbstractCommandRegistry commandRegistry;
    private ResourceHandler settingsFile;
    private ExecutorService executor;
    private ModuleBase[] modules = EMPTY_MODULES;
    private Map moduleMap = new HashMap();

    @Override
    public final void onEnable() {
        onStart();
    }

    @Override
    public final void onDisable() {
        disable();
    }

    @Override
    public final void onStart() {
        this.startTime = System.currentTimeMillis();
        ServiceRegistry.instance.set(this);
        this.consoleSender = fromPlayer(getServer().getConsoleSender());
        copyResource(CONFIG_FILE);
        this.settingsFile = loadSettingsFile(new File(getDataFolder(), CONFIG_FILE));
        this.modules = createModules();
        for (ModuleBase module : this.modules) {
            this.moduleMap.put(module.getClass(), module);
        }
        for (ModuleBase module : this.modules) {
            module.register();
        }
        PunishmentService handle = getPluginByClass(PunishmentService.class);
        handle.permission = VaultHook.instance.getRegisteredService(VAULT_PERMISSION);
        handle.chat = VaultHook.instance.getRegisteredService(VAULT_CHAT);
        getServer().getPluginManager().registerEvents(new LoginListener(this), this);
        getServer().getPluginManager().registerEvents(new PlayerJoinListener(this), this);
        getLogger().info(getVersion() + " enabled in " + getUptime() + " ms");
        this.classScanner.setCacheEnabled(false);
        this.loaded = true;
    }

    @Override
    public final void disable() {
        this.disabling.set(true);
        this.loaded = false;
        for (ModuleBase module : this.modules) {
            module.onUnload();
        }
        cancelTasks();
        this.modules = EMPTY_MODULES;
        this.moduleMap = new HashMap();
        getLogger().info(getVersion() + " disabled");
        if (this.executor != null) {
            try {
                this.executor.shutdown();
                this.executor.awaitTermination(5L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        this.executor = null;
        this.disabling.set(false);
    }

    @Override
    public final void cancelTasks() {
        getServer().getScheduler().cancelTasks(this);
    }

    @Override
    public final void unregisterAllListeners() {
        HandlerList.unregisterAll(this);
    }

    @Override
    public final boolean isOnline() {
        return this.loaded;
    }

    @Override
    public final boolean isDisabling() {
        return this.disabling.get();
    }

    @Override
    public final int getPlatform() {
        return 0;
    }

    @Override
    public final ModuleBase[] createModules() {
        return ModuleCollector.collectModules(this);
    }

    @Override
    public final boolean acceptModule(ModuleBase module) {
        boolean enabled = module.isEnabled();
        if (enabled && module instanceof AbstractCommandRegistry) {
            setCommandRegistry((AbstractCommandRegistry) module);
        }
        return enabled;
    }

    @Override
    public final ModuleBase[] getLoadedPlugins() {
        return this.modules;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ModuleBase> T getPluginByClass(Class<T> type) {
        return (T) this.moduleMap.get(type);
    }

    @Override
    public final Map getPlayerMap() {
        return this.playerMap;
    }

    @Override
    public final ClassScanner getClassScanner() {
        return this.classScanner;
    }

    @Override
    public final String getVersion() {
        return getDescription().getVersion();
    }

    @Override
    public final long getUptime() {
        return System.currentTimeMillis() - this.startTime;
    }

    @Override
    public final ResourceHandler getSettingsFile() {
        return this.settingsFile;
    }

    @Override
    public final ResourceHandler loadSettingsFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !(parent.exists() || parent.mkdirs())) {
            throw new IllegalStateException(new IOException("cannot create " + parent.getAbsolutePath()));
        }
        return new ParentConfig(this).load(file);
    }

    @Override
    public final AbstractCommandRegistry getCommandRegistry() {
        return this.commandRegistry;
    }

    @Override
    public final void setCommandRegistry(AbstractCommandRegistry registry) {
        this.commandRegistry = registry;
    }

    @Override
    public final CommandSource getConsole() {
        return this.consoleSender;
    }

    /**
     * Copies the bundled file of that name into the data folder unless it is there.
     */
    @Override
    public final void copyResource(String path) {
        ResourceHandler.copyResource(getDataFolder(), path, false);
    }

    @Override
    public final void sendToConsole(String message) {
        getConsole().sendMessage(message);
    }

    /**
     * The sender as the plugin sees it, one per name (a new one when the name stands for another sender).
     */
    @Override
    public final CommandSource fromPlayer(Object object) {
        if (object instanceof CommandSource) {
            return (CommandSource) object;
        }
        if (!(object instanceof CommandSender)) {
            throw new IllegalArgumentException();
        }
        CommandSender sender = (CommandSender) object;
        CommandSource source = (CommandSource) this.playerMap.get(sender.getName());
        if (source == null || source.getHandle() != sender) {
            source = new BukkitCommandSource(this, sender);
            this.playerMap.put(sender.getName(), source);
        }
        return source;
    }

    @Override
    public final CommandSource removePlayer(Object object) {
        if (object instanceof CommandSender) {
            return (CommandSource) this.playerMap.remove(((CommandSender) object).getName());
        } else if (object instanceof CommandSource) {
            return (CommandSource) this.playerMap.remove(((CommandSource) object).getSenderName());
        }
        throw new IllegalArgumentException();
    }

    /**
     * The players online on the server, or those of the module that registered as their source.
     */
    @Override
    public final CommandSource[] getOnlinePlayers() {
        if (this.playerSource != null) {
            return this.playerSource.getOnlinePlayers();
        }
        return getServer().getOnlinePlayers().stream().map(this::fromPlayer).toArray(CommandSource[]::new);
    }

    @Override
    public final int getPlayerCount() {
        return this.playerSource != null ? this.playerSource.getPlayerCount() : getServer().getOnlinePlayers().size();
    }

    @Override
    public final void setPlayerSource(PlayerSource source) {
        this.playerSource = source;
    }

    /**
     * Registers the parts that are Bukkit listeners with the server.
     */
    @Override
    public final void registerListeners(PlatformListener... components) {
        if (components != null) {
            for (PlatformListener component : components) {
                if (component instanceof org.bukkit.event.Listener) {
                    getServer().getPluginManager().registerEvents((org.bukkit.event.Listener) component, this);
                }
            }
        }
    }

    @Override
    public final void unregisterListeners(PlatformListener... components) {
        if (components != null) {
            for (PlatformListener component : components) {
                if (component instanceof org.bukkit.event.Listener) {
                    HandlerList.unregisterAll((org.bukkit.event.Listener) component);
                }
            }
        }
    }

    @Override
    public final boolean registerListenersIfPresent(String className, PlatformListener... components) {
        try {
            Class.forName(className);
            registerListeners(components);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public final ExecutorService getExecutor() {
        if (this.executor == null) {
            AtomicInteger count = new AtomicInteger();
            ThreadFactory factory = task -> new Thread(task, getName() + " pool " + count.incrementAndGet());
            this.executor = Executors.newCachedThreadPool(factory);
        }
        return this.executor;
    }

    @Override
    public final void runNow(Runnable task) {
        getServer().getScheduler().runTask(this, task);
    }

    @Override
    public final void runAsync(Runnable task) {
        getExecutor().execute(task);
    }

    /**
     * Runs the task on the main thread after the delay, in ticks.
     */
    @Override
    public final void runLater(Runnable task, long delay) {
        if (delay < 0) {
            throw new IllegalArgumentException("negative delay: " + delay);
        }
        getServer().getScheduler().runTaskLater(this, task, delay);
    }

    @Override
    public final void runDelayed(Runnable task, long delay) {
        runLater(task, delay);
    }

    @Override
    public final void runRepeatingDelayed(Runnable task, long delay) {
        runLater(task, delay);
    }

    @Override
    public final void runRepeating(Runnable task, long delay, long period) {
        getServer().getScheduler().runTaskTimer(this, task, delay, period);
    }

    @Override
    public final void runRepeatingAsync(Runnable task, long delay, long period) {
        getServer().getScheduler().runTaskTimerAsynchronously(this, task, delay, period);
    }
}
