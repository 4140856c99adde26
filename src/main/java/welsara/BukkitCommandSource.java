package welsara;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * A sender on a Bukkit server, the console or a player, as the plugin sees it (the twin of CommandSenderImpl).
 * getServerName gives null, as a Bukkit server does not know the server that the player is on.
 * A kick runs on the main thread (PlayerKickTask).
 */
final class BukkitCommandSource implements CommandSource {
    private final PluginHost host;
    private final CommandSender sender;
    private String name;

    BukkitCommandSource(PluginHost host, CommandSender sender) {
        this.host = host;
        this.sender = sender;
        this.name = sender.getName();
    }

    private Player player() {
        return this.sender instanceof Player ? (Player) this.sender : null;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Object getHandle() {
        return this.sender;
    }

    @Override
    public final String getIp() {
        Player player = player();
        InetSocketAddress address = player == null ? null : player.getAddress();
        return address == null || address.getAddress() == null ? null : address.getAddress().getHostAddress();
    }

    @Override
    public final String getSenderName() {
        return this.sender.getName();
    }

    @Override
    public final String getServerName() {
        return null;
    }

    @Override
    public final UUID getUniqueId() {
        Player player = player();
        return player == null ? ZERO_ID : player.getUniqueId();
    }

    @Override
    public final String getUuidString() {
        return getUniqueId().toString();
    }

    @Override
    public final boolean hasPermission(String permission) {
        return this.sender.hasPermission(permission);
    }

    @Override
    public final boolean isOnline() {
        Player player = player();
        return player == null || player.isOnline();
    }

    @Override
    public final boolean isConsole() {
        return player() == null;
    }

    @Override
    public final boolean isPlayer() {
        return player() != null;
    }

    @Override
    public final void sendMessage(String message) {
        this.sender.sendMessage(message);
    }

    /**
     * Kicks the player with the reason, on the main thread.
     */
    @Override
    public final void kick(String reason) {
        Player player = player();
        if (player != null) {
            Bukkit.getScheduler().runTask((Plugin) this.host, new PlayerKickTask(this, player, reason));
        }
    }

    @Override
    public final void sendRaw(String text) {
        this.sender.sendMessage(text);
    }

    @Override
    public final void sendBytes(String channel, byte... data) {
        Player player = player();
        if (player != null) {
            player.sendPluginMessage((Plugin) this.host, channel, data);
        }
    }
}
