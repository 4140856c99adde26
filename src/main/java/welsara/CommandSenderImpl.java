package welsara;

import java.net.InetSocketAddress;
import java.util.UUID;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/**
 * A sender on the proxy, the console or a player, as the plugin sees it. getSenderName is the name under
 * which the host caches it.
 */
final class CommandSenderImpl implements CommandSource {
    private final CommandSender sender;
    private String name;

    CommandSenderImpl(PluginHost host, CommandSender sender) {
        this.sender = sender;
        this.name = sender.getName();
    }

    private ProxiedPlayer player() {
        return this.sender instanceof ProxiedPlayer ? (ProxiedPlayer) this.sender : null;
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
        ProxiedPlayer player = player();
        if (player == null || !(player.getSocketAddress() instanceof InetSocketAddress)) {
            return null;
        }
        return ((InetSocketAddress) player.getSocketAddress()).getAddress().getHostAddress();
    }

    @Override
    public final String getSenderName() {
        return this.sender.getName();
    }

    @Override
    public final String getServerName() {
        ProxiedPlayer player = player();
        return player == null || player.getServer() == null ? null : player.getServer().getInfo().getName();
    }

    @Override
    public final UUID getUniqueId() {
        ProxiedPlayer player = player();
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
        ProxiedPlayer player = player();
        return player == null || player.isConnected();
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

    @Override
    public final void kick(String reason) {
        ProxiedPlayer player = player();
        if (player != null) {
            player.disconnect(reason);
        }
    }

    @Override
    public final void sendRaw(String text) {
        this.sender.sendMessage(text);
    }

    @Override
    public final void sendBytes(String channel, byte... data) {
        ProxiedPlayer player = player();
        if (player != null && player.getServer() != null) {
            player.getServer().sendData(channel, data);
        }
    }
}
