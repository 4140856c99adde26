package welsara;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.chat.ComponentSerializer;

/**
 * What the plugin asks of the proxy itself.
 */
final class ProxyServices {
    static final ProxyServices instance = new ProxyServices();

    private ProxyServices() {
    }

    public final boolean isOnlineMode() {
        return ProxyServer.getInstance().getConfig().isOnlineMode();
    }

    /**
     * Sends a raw chat message: the text is a JSON chat component, or else plain text.
     */
    public final void sendRaw(CommandSource receiver, String text) {
        BaseComponent[] components;
        try {
            components = ComponentSerializer.parse(text);
        } catch (RuntimeException e) {
            receiver.sendRaw(text);
            return;
        }
        ((ProxiedPlayer) receiver.getHandle()).sendMessage(components);
    }
}
