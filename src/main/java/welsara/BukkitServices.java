package welsara;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

/**
 * What the plugin asks of the Bukkit server itself (the twin of the proxy's ProxyServices), and the guard
 * that ListenerFilter reads.
 */
final class BukkitServices {
    static final BukkitServices instance = new BukkitServices();

    private BukkitServices() {
    }

    public final boolean isOnlineMode() {
        return org.bukkit.Bukkit.getServer().getOnlineMode();
    }

    /**
     * Sends a raw chat message: the text is a JSON chat component (sent as its legacy text, which every
     * Bukkit server shows), or else plain text.
     */
    public final void sendRaw(CommandSource receiver, String text) {
        BaseComponent[] components;
        try {
            components = ComponentSerializer.parse(text);
        } catch (RuntimeException e) {
            receiver.sendRaw(text);
            return;
        }
        receiver.sendRaw(TextComponent.toLegacyText(components));
    }

    /**
     * Null in plain running: ListenerFilter then collects the values whose key is its name.
     */
    public static final String[] getStrings() {
        return null;
    }
}
