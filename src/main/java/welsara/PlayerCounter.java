package welsara;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/**
 * The players online on the proxy, and whether counting them is paused.
 */
final class PlayerCounter {
    static final Collection<ProxiedPlayer> players = new AbstractCollection<ProxiedPlayer>() {
        @Override
        public Iterator<ProxiedPlayer> iterator() {
            return ProxyServer.getInstance().getPlayers().iterator();
        }

        @Override
        public int size() {
            return ProxyServer.getInstance().getOnlineCount();
        }
    };

    private static boolean active;

    public static final boolean isActive() {
        return active;
    }

    public static final void setActive(boolean value) {
        active = value;
    }
}
