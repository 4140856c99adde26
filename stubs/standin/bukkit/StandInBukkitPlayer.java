/*
 * A stand-in player of the stand-in Bukkit server (no game client connects here). What it is sent is kept
 * (messages()) and printed with its name; a kick, which the server allows on the main thread only, prints
 * the reason and takes the player off the server.
 */
package standin.bukkit;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class StandInBukkitPlayer implements Player {
    private static final World WORLD = () -> "world";

    private final StandInServer server;
    private final String name;
    private final UUID id;
    private final InetSocketAddress address;
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private volatile boolean online;
    private volatile String kickMessage;

    StandInBukkitPlayer(StandInServer server, String name, UUID id, InetSocketAddress address) {
        this.server = server;
        this.name = name;
        this.id = id;
        this.address = address;
    }

    public List<String> messages() {
        return messages;
    }

    /** The reason of the kick, or null while the player was not kicked. */
    public String kickMessage() {
        return kickMessage;
    }

    void setOnline(boolean online) {
        this.online = online;
    }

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
        return online;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public World getWorld() {
        return WORLD;
    }

    @Override
    public boolean hasPermission(String permission) {
        return server.hasPermission(name, permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        StandInServer.print(name, message);
    }

    @Override
    public void kickPlayer(String message) {
        if (!server.isPrimaryThread()) {
            throw new IllegalStateException("Asynchronous player kick of " + name);
        }
        server.remove(this);
        StandInServer.print(name, "kicked: " + (message == null ? "" : message));
        kickMessage = message == null ? "" : message;
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        StandInServer.print(name, "plugin message from " + source.getName() + " on " + channel + ": " + message.length + " bytes");
    }

    @Override
    public String toString() {
        return name;
    }
}
