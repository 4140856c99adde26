package welsara;

/**
 * A listener of the Bukkit side, registered with the server's plugin manager (the twin of the proxy's
 * BansListener).
 */
interface PluginListener extends org.bukkit.event.Listener {
}
