package welsara;

interface BansListener extends net.md_5.bungee.api.plugin.Listener, PlatformListener {
}
