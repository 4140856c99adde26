/*
 * The stand-in Bukkit server: a Bukkit server is a host program that is not rebuilt here, and no registry
 * serves its API. This Server gives what the plugin and the start call: plugin loading (each jar of
 * <folder>/plugins with its plugin.yml, into a class loader of its own that does not see the proxy API),
 * the plugin manager with event registration and calling, a scheduler with a main thread, the services
 * manager, a console and stand-in players, and the Vault stand-in (StandInVault), enabled before the jars.
 * Its main reads commands from standard input (see README.md); what players and the console are sent,
 * kicks and refused logins are printed with the receiver's name.
 */
package standin.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

import standin.StandInLog;

public final class StandInServer implements Server {
    private final File folder;
    private final Logger logger = logger("StandInServer", null);
    private final StandInBukkitScheduler scheduler = new StandInBukkitScheduler(logger);
    private final StandInServices services = new StandInServices();
    private final StandInConsole console = new StandInConsole();
    private final Manager pluginManager = new Manager();
    private final List<JavaPlugin> plugins = new CopyOnWriteArrayList<>();
    private final Map<String, StandInBukkitPlayer> players = new ConcurrentHashMap<>();
    /** The name of each player that has logged in. */
    private final Map<UUID, String> known = new ConcurrentHashMap<>();
    /** The permissions given to each player (by lower-case name). */
    private final Map<String, Set<String>> permissions = new ConcurrentHashMap<>();
    private final StandInVault vault = new StandInVault();

    public StandInServer(File folder) {
        this.folder = folder;
    }

    private static Logger logger(String name, String tag) {
        Logger logger = Logger.getLogger("standin.bukkit." + name);
        logger.setUseParentHandlers(false);
        for (java.util.logging.Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        logger.addHandler(StandInLog.handler(tag));
        return logger;
    }

    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    /** Loads the Vault stand-in and the plugin jars of the folder's plugins/, then enables them in that order. */
    public void start() {
        File pluginsFolder = getPluginsFolder();
        pluginsFolder.mkdirs();
        vault.init(this, new PluginDescriptionFile("Vault", "stand-in", StandInVault.class.getName()), new File(pluginsFolder, "Vault"), logger("Vault", "Vault"));
        plugins.add(vault);
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                load(jar);
            }
        }
        for (JavaPlugin plugin : plugins) {
            try {
                plugin.setEnabled(true);
                logger.info("Enabled " + plugin.getName() + " " + plugin.getDescription().getVersion());
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Error enabling " + plugin.getName(), t);
                disable(plugin);
            }
        }
    }

    private void load(File jar) {
        try (JarFile file = new JarFile(jar)) {
            JarEntry entry = file.getJarEntry("plugin.yml");
            if (entry == null) {
                logger.warning(jar.getName() + " holds no plugin.yml");
                return;
            }
            Map<?, ?> yml;
            try (InputStream in = file.getInputStream(entry)) {
                yml = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
            }
            PluginDescriptionFile description = new PluginDescriptionFile(String.valueOf(yml.get("name")), String.valueOf(yml.get("version")), String.valueOf(yml.get("main")));
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, new ServerApiLoader(getClass().getClassLoader()));
            JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(getPluginsFolder(), description.getName()), logger(description.getName(), description.getName()));
            plugins.add(plugin);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Could not load " + jar.getName(), t);
        }
    }

    /** The parent of the plugin class loaders: the server's classes, without the proxy API (the chat API stays). */
    private static final class ServerApiLoader extends ClassLoader {
        ServerApiLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (name.startsWith("net.md_5.bungee.") && !name.startsWith("net.md_5.bungee.api.ChatColor")
                    && !name.startsWith("net.md_5.bungee.api.chat.") && !name.startsWith("net.md_5.bungee.chat.")) {
                throw new ClassNotFoundException(name + " (the proxy API is not on a Bukkit server)");
            }
            return super.loadClass(name, resolve);
        }
    }

    private void disable(JavaPlugin plugin) {
        try {
            plugin.setEnabled(false);
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Error disabling " + plugin.getName(), t);
        }
        scheduler.cancelTasks(plugin);
        HandlerList.unregisterAll(plugin);
        services.unregisterAll(plugin);
    }

    /** Takes one line of input; false once it was `stop`. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" ", 3);
        switch (words[0]) {
            case "join" -> {
                if (words.length > 1) {
                    join(words[1], words.length > 2 ? words[2].trim() : "127.0.0.1");
                    return true;
                }
            }
            case "quit" -> {
                if (words.length > 1) {
                    quit(words[1]);
                    return true;
                }
            }
            case "perm" -> {
                if (words.length > 2) {
                    setPermission(words[1], words[2].trim());
                    print("console", words[1] + " holds " + words[2].trim());
                    return true;
                }
            }
            case "group" -> {
                if (words.length > 2) {
                    vault.addGroup(words[1], words[2].trim());
                    print("console", words[1] + " is in group " + words[2].trim());
                    return true;
                }
            }
            case "prefix", "suffix" -> {
                if (words.length > 2) {
                    if (words[0].equals("prefix")) {
                        vault.setPrefix(words[1], words[2]);
                    } else {
                        vault.setSuffix(words[1], words[2]);
                    }
                    print("console", words[0] + " of " + words[1] + ": " + words[2]);
                    return true;
                }
            }
            case "stop" -> {
                stop();
                return false;
            }
            case "" -> {
                return true;
            }
            default -> {
            }
        }
        print("console", "unknown input: " + line);
        return true;
    }

    /**
     * The login of a stand-in player: AsyncPlayerPreLoginEvent off the main thread, then PlayerLoginEvent and,
     * unless one refused it, PlayerJoinEvent on the main thread. Gives the player, or null when refused.
     */
    public StandInBukkitPlayer join(String name, String ip) {
        if (isPrimaryThread()) {
            throw new IllegalStateException("a login starts off the main thread");
        }
        InetAddress address;
        try {
            address = InetAddress.getByName(ip);
        } catch (Exception e) {
            print("console", "bad address: " + ip);
            return null;
        }
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        known.put(id, name);
        AsyncPlayerPreLoginEvent preLogin = new AsyncPlayerPreLoginEvent(name, address, id);
        pluginManager.callEvent(preLogin);
        if (preLogin.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            print(name, "login refused (" + preLogin.getLoginResult() + "): " + preLogin.getKickMessage());
            return null;
        }
        return scheduler.onMain(() -> {
            if (players.containsKey(name)) {
                print(name, "login refused: already online");
                return null;
            }
            StandInBukkitPlayer player = new StandInBukkitPlayer(this, name, id, new InetSocketAddress(address, 25565));
            PlayerLoginEvent login = new PlayerLoginEvent(player, address);
            pluginManager.callEvent(login);
            if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
                print(name, "login refused (" + login.getResult() + "): " + login.getKickMessage());
                return null;
            }
            players.put(name, player);
            player.setOnline(true);
            pluginManager.callEvent(new PlayerJoinEvent(player));
            print(name, "joined from " + ip);
            return player;
        });
    }

    public void quit(String name) {
        StandInBukkitPlayer player = players.get(name);
        if (player != null) {
            scheduler.onMain(() -> {
                remove(player);
                print(name, "left");
                return null;
            });
        }
    }

    void remove(StandInBukkitPlayer player) {
        players.remove(player.getName(), player);
        player.setOnline(false);
    }

    public StandInBukkitPlayer getPlayer(String name) {
        return players.get(name);
    }

    public void setPermission(String player, String permission) {
        permissions.computeIfAbsent(player.toLowerCase(Locale.ROOT), k -> ConcurrentHashMap.newKeySet()).add(permission);
    }

    /** True when the player was given the permission, or holds it through a group of the Vault stand-in. */
    public boolean hasPermission(String player, String permission) {
        return permissions.getOrDefault(player.toLowerCase(Locale.ROOT), Set.of()).contains(permission) || vault.groupHas(player, permission);
    }

    public StandInVault vault() {
        return vault;
    }

    /** Disables the plugins, the last loaded first, and stops the scheduler. */
    public void stop() {
        List<JavaPlugin> reversed = new ArrayList<>(plugins);
        java.util.Collections.reverse(reversed);
        for (JavaPlugin plugin : reversed) {
            disable(plugin);
        }
        scheduler.shutdown();
    }

    static void print(String receiver, String text) {
        System.out.println("[" + receiver + "] " + ChatColor.stripColor(String.valueOf(text)));
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "run/bukkit"));
        Bukkit.setServer(server);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        boolean running = true;
        while (running && (line = in.readLine()) != null) {
            running = server.handle(line);
        }
        if (running) {
            server.stop();
        }
        System.exit(0);
    }

    /** The plugin manager: the loaded plugins, and the event handlers of the listeners that they register. */
    private final class Manager implements PluginManager {
        @Override
        public Plugin getPlugin(String name) {
            for (JavaPlugin plugin : plugins) {
                if (plugin.getName().equals(name)) {
                    return plugin;
                }
            }
            return null;
        }

        @Override
        public void registerEvents(Listener listener, Plugin plugin) {
            Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
            methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
            for (Method method : methods) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    HandlerList.register(new RegisteredListener(listener, method, handler.priority(), plugin));
                }
            }
        }

        /** Calls the handlers that take the event, by priority; an async event off the main thread, others on it. */
        @Override
        public void callEvent(Event event) {
            if (event.isAsynchronous() == isPrimaryThread()) {
                throw new IllegalStateException(event.getEventName() + (event.isAsynchronous() ? " may not be called on the main thread" : " must be called on the main thread"));
            }
            List<RegisteredListener> handlers = new ArrayList<>();
            for (RegisteredListener handler : HandlerList.getRegisteredListeners()) {
                if (handler.handles(event.getClass()) && handler.getPlugin().isEnabled()) {
                    handlers.add(handler);
                }
            }
            handlers.sort(Comparator.comparing(RegisteredListener::getPriority));
            for (RegisteredListener handler : handlers) {
                try {
                    handler.callEvent(event);
                } catch (InvocationTargetException e) {
                    logger.log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + handler.getPlugin().getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players.values());
    }

    @Override
    public ServicesManager getServicesManager() {
        return services;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public boolean isPrimaryThread() {
        return scheduler.isPrimaryThread();
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StandInBukkitPlayer player : players.values()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        String name = known.get(id);
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public UUID getUniqueId() {
                return id;
            }

            @Override
            public boolean isOnline() {
                return false;
            }
        };
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** No client connects here, so no login is checked with the session servers. */
    @Override
    public boolean getOnlineMode() {
        return false;
    }
}
