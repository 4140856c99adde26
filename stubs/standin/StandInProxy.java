/*
 * The stand-in proxy: a BungeeCord proxy server is a host program that is not rebuilt here. This ProxyServer
 * gives what the plugin and the proxy API's own classes call: the API's own PluginManager, a scheduler that
 * runs tasks, a console sender, stand-in players, a logger. Its main loads the plugin jars of <folder>/plugins
 * and reads commands from standard input (see README.md). Abstract methods that nothing calls throw.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.PreLoginEvent;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public final class StandInProxy extends ProxyServer {
    private final File folder;
    private final Logger logger = Logger.getLogger("StandInProxy");
    private final PluginManager pluginManager;
    private final StandInScheduler scheduler = new StandInScheduler();
    private final Map<String, StandInPlayer> players = new ConcurrentHashMap<>();
    private final ServerInfo server = StandInPlayer.serverInfo("lobby", players.values());
    private final StandInPlayer consoleSender = new StandInPlayer(this, "CONSOLE", null);
    private final CommandSender console = consoleSender.sender();

    public StandInProxy(File folder) {
        this.folder = folder;
        logger.setUseParentHandlers(false);
        logger.addHandler(StandInLog.handler(null));
        this.pluginManager = new PluginManager(this);
    }

    /** Loads and enables the plugin jars of the folder's plugins/ through the API's own PluginManager. */
    public void start() {
        getPluginsFolder().mkdirs();
        pluginManager.detectPlugins(getPluginsFolder());
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
    }

    /** Takes one line of input; false once it was `stop`. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" ", 3);
        if (line.startsWith("/")) {
            if (!pluginManager.dispatchCommand(console, line.substring(1))) {
                print("console", "unknown command: " + line);
            }
        } else if (words[0].equals("join") && words.length > 1) {
            join(words[1], words.length > 2 ? words[2] : "127.0.0.1");
        } else if (words[0].equals("chat") && words.length > 2) {
            chat(words[1], words[2]);
        } else if (words[0].equals("quit") && words.length > 1) {
            StandInPlayer player = players.get(words[1]);
            if (player != null) {
                player.quit();
            }
        } else if (words[0].equals("perm") && words.length > 2 && players.containsKey(words[1])) {
            players.get(words[1]).player().setPermission(words[2], true);
        } else if (words[0].equals("commands")) {
            List<Command> commands = commands();
            for (int i = 0; i < commands.size(); i++) {
                print("console", i + ": /" + commands.get(i).getName() + " " + commands.get(i));
            }
        } else if (words[0].equals("cmd") && words.length > 2) {
            String[] parts = line.trim().split(" ");
            CommandSender sender = parts[1].equals("console") ? console : getPlayer(parts[1]);
            List<Command> commands = commands();
            int index = Integer.parseInt(parts[2]);
            if (sender == null || index < 0 || index >= commands.size()) {
                print("console", "no such sender or command: " + line);
            } else {
                commands.get(index).execute(sender, java.util.Arrays.copyOfRange(parts, 3, parts.length));
            }
        } else if (words[0].equals("stop")) {
            stop();
            return false;
        } else if (!words[0].isEmpty()) {
            print("console", "unknown input: " + line);
        }
        return true;
    }

    /** The login of a stand-in player: PreLoginEvent, LoginEvent and, unless one was cancelled, PostLoginEvent. */
    public ProxiedPlayer join(String name, String ip) {
        StandInPlayer player = new StandInPlayer(this, name, new InetSocketAddress(ip, 25565));
        String reason = fire(callback -> new PreLoginEvent(player.connection(), (event, error) -> callback.accept(event.isCancelled() ? event.getCancelReason() : null)));
        if (reason == null) {
            reason = fire(callback -> new LoginEvent(player.connection(), (event, error) -> callback.accept(event.isCancelled() ? event.getCancelReason() : null)));
        }
        if (reason != null) {
            print(name, "login refused: " + ChatColor.stripColor(reason));
            return null;
        }
        players.put(name, player);
        fire(callback -> new PostLoginEvent(player.player(), server, (event, error) -> callback.accept(null)));
        print(name, "joined from " + ip);
        return player.player();
    }

    /** A stand-in player's chat line: ChatEvent, then a command that was not cancelled is dispatched. */
    public boolean chat(String name, String text) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            print("console", "no player " + name);
            return false;
        }
        ChatEvent event = pluginManager.callEvent(new ChatEvent(player.player(), player.server(), text));
        print(name, "chat " + (event.isCancelled() ? "cancelled" : "passed") + ": " + text);
        if (!event.isCancelled() && event.isProxyCommand() && !pluginManager.dispatchCommand(player.player(), text.substring(1))) {
            print(name, "unknown command: " + text);
        }
        return event.isCancelled();
    }

    /** What the console or the player of that name was sent, in order. */
    List<String> received(String name) {
        return name.equals("CONSOLE") ? consoleSender.received : players.get(name).received;
    }

    void leave(StandInPlayer player) {
        if (players.containsKey(player.player().getName())) {
            pluginManager.callEvent(new PlayerDisconnectEvent(player.player()));
            players.remove(player.player().getName());
            print(player.player().getName(), "left");
        }
    }

    private String fire(java.util.function.Function<Consumer<String>, net.md_5.bungee.api.plugin.Event> event) {
        CompletableFuture<String> done = new CompletableFuture<>();
        pluginManager.callEvent(event.apply(done::complete));
        try {
            return done.get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException("the login event did not complete", e);
        }
    }

    /**
     * The commands that the plugins registered, in their order: reached here under any name, blank ones too.
     */
    @SuppressWarnings("unchecked")
    List<Command> commands() {
        try {
            java.lang.reflect.Field field = PluginManager.class.getDeclaredField("commandsByPlugin");
            field.setAccessible(true);
            return new java.util.ArrayList<>(((com.google.common.collect.Multimap<Plugin, Command>) field.get(pluginManager)).values());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(String receiver, String text) {
        System.out.println("[" + receiver + "] " + ChatColor.stripColor(text));
    }

    static String text(BaseComponent... components) {
        return TextComponent.toPlainText(components);
    }

    @Override
    public void stop() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            try {
                plugin.onDisable();
            } catch (Throwable t) {
                logger.log(java.util.logging.Level.SEVERE, "Exception disabling plugin " + plugin.getDescription().getName(), t);
            }
            scheduler.cancel(plugin);
        }
        scheduler.shutdown();
    }

    @Override
    public void stop(String reason) {
        stop();
    }

    public static void main(String[] args) throws Exception {
        StandInProxy proxy = new StandInProxy(new File(args.length > 0 ? args[0] : "run"));
        ProxyServer.setInstance(proxy);
        proxy.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            try {
                if (!proxy.handle(line)) {
                    return;
                }
            } catch (RuntimeException | Error e) {
                proxy.getLogger().log(java.util.logging.Level.SEVERE, "Error on input: " + line, e);
            }
        }
        proxy.stop();
    }

    @Override
    public String getName() {
        return "StandInProxy";
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getTranslation(String name, Object... args) {
        return args.length == 0 ? name : name + " " + java.util.Arrays.toString(args);
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        return players.values().stream().map(StandInPlayer::player).toList();
    }

    @Override
    public ProxiedPlayer getPlayer(String name) {
        StandInPlayer player = players.get(name);
        return player == null ? null : player.player();
    }

    @Override
    public ProxiedPlayer getPlayer(UUID id) {
        return getPlayers().stream().filter(p -> p.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public Map<String, ServerInfo> getServers() {
        return Map.of(server.getName(), server);
    }

    @Override
    public ServerInfo getServerInfo(String name) {
        return server.getName().equals(name) ? server : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CommandSender getConsole() {
        return console;
    }

    @Override
    public File getPluginsFolder() {
        return new File(folder, "plugins");
    }

    @Override
    public TaskScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public int getOnlineCount() {
        return players.size();
    }

    @Override
    public void broadcast(String message) {
        for (ProxiedPlayer player : getPlayers()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    @Override
    public void broadcast(BaseComponent... message) {
        broadcast(text(message));
    }

    @Override
    public void broadcast(BaseComponent message) {
        broadcast(text(message));
    }

    @Override
    public ProxyConfig getConfig() {
        return (ProxyConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ProxyConfig.class}, (proxy, method, args) -> {
            if (method.getName().equals("isLogCommands") || method.getName().equals("isOnlineMode")) {
                return false;
            }
            throw new UnsupportedOperationException(method.getName());
        });
    }

    @Override
    public Collection<ProxiedPlayer> matchPlayer(String partialName) {
        return getPlayers().stream().filter(p -> p.getName().toLowerCase().startsWith(partialName.toLowerCase())).toList();
    }

    @Override
    public Collection<String> getDisabledCommands() {
        return Collections.emptyList();
    }

    @Override
    public ConfigurationAdapter getConfigurationAdapter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setConfigurationAdapter(ConfigurationAdapter adapter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ReconnectHandler getReconnectHandler() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setReconnectHandler(ReconnectHandler handler) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerChannel(String channel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterChannel(String channel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection<String> getChannels() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getGameVersion() {
        return "stand-in";
    }

    @Override
    public int getProtocolVersion() {
        return 0;
    }

    @Override
    public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Title createTitle() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Unsafe unsafe() {
        throw new UnsupportedOperationException();
    }
}
