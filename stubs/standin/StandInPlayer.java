/*
 * A stand-in player of the stand-in proxy (no game client connects here): the ProxiedPlayer, its
 * PendingConnection and its Server, and the console sender, as proxies that answer the members the plugin
 * and the proxy API call. What is sent to the receiver is printed with its name; other members throw.
 */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;

final class StandInPlayer implements InvocationHandler {
    private final StandInProxy proxy;
    private final String name;
    private final InetSocketAddress address;
    private final UUID id;
    private final Set<String> permissions = ConcurrentHashMap.newKeySet();
    private final ProxiedPlayer player;
    private final PendingConnection connection;
    private final Server server;
    private volatile boolean connected = true;

    StandInPlayer(StandInProxy proxy, String name, InetSocketAddress address) {
        this.proxy = proxy;
        this.name = name;
        this.address = address;
        this.id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.player = create(ProxiedPlayer.class, this);
        this.connection = create(PendingConnection.class, this);
        ServerInfo info = proxy == null ? null : proxy.getServerInfo("lobby");
        this.server = create(Server.class, (p, method, args) -> switch (method.getName()) {
            case "getInfo" -> info;
            case "getAddress" -> info.getAddress();
            default -> invoke(p, method, args);
        });
    }

    /** What the receiver was sent, in order. */
    final List<String> received = new CopyOnWriteArrayList<>();

    private void receive(String text) {
        received.add(text);
        StandInProxy.print(name, text);
    }

    ProxiedPlayer player() {
        return player;
    }

    PendingConnection connection() {
        return connection;
    }

    Server server() {
        return server;
    }

    /** The console: a sender that is no player and holds every permission. */
    CommandSender sender() {
        permissions.add("*");
        return create(CommandSender.class, this);
    }

    void quit() {
        connected = false;
        proxy.leave(this);
    }

    static ServerInfo serverInfo(String name, Collection<StandInPlayer> players) {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", 25566);
        return create(ServerInfo.class, (p, method, args) -> switch (method.getName()) {
            case "getName" -> name;
            case "getAddress", "getSocketAddress" -> address;
            case "getPlayers" -> players.stream().map(StandInPlayer::player).toList();
            case "getMotd" -> name;
            case "toString" -> name;
            case "hashCode" -> System.identityHashCode(p);
            case "equals" -> p == args[0];
            default -> throw new UnsupportedOperationException(method.getName());
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(StandInPlayer.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    @Override
    public Object invoke(Object p, Method method, Object[] args) {
        switch (method.getName()) {
            case "getName", "toString":
                return name;
            case "getDisplayName":
                return name;
            case "getUniqueId":
                return id;
            case "getUUID":
                return id.toString().replace("-", "");
            case "getAddress", "getSocketAddress":
                return address;
            case "isConnected":
                return connected;
            case "isOnlineMode":
                return false;
            case "getServer":
                return server;
            case "getPendingConnection":
                return connection;
            case "sendMessage":
            case "sendMessages":
                if (args.length == 2) {
                    args = new Object[] {args[1]};
                }
                Object message = args[0];
                if (message instanceof BaseComponent[] components) {
                    receive(StandInProxy.text(components));
                } else if (message instanceof BaseComponent component) {
                    receive(StandInProxy.text(component));
                } else if (message instanceof String[] lines) {
                    for (String line : lines) {
                        receive(line);
                    }
                } else {
                    receive(String.valueOf(message));
                }
                return null;
            case "hasPermission":
                return permissions.contains("*") || permissions.contains(args[0]);
            case "setPermission":
                if ((Boolean) args[1]) {
                    permissions.add((String) args[0]);
                } else {
                    permissions.remove(args[0]);
                }
                return null;
            case "getPermissions":
                return Set.copyOf(permissions);
            case "disconnect":
                Object reason = args[0];
                receive("disconnected: " + (reason instanceof String text ? text
                        : reason instanceof BaseComponent[] components ? StandInProxy.text(components) : StandInProxy.text((BaseComponent) reason)));
                quit();
                return null;
            case "hashCode":
                return System.identityHashCode(p);
            case "equals":
                return p == args[0];
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
