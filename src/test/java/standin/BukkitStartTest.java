package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.bukkit.event.HandlerList;
import org.junit.jupiter.api.Test;

import standin.bukkit.StandInBukkitPlayer;

/** The plugin enables on the stand-in Bukkit server with the shared modules and its listeners; a kick kicks; a raw text is sent. */
class BukkitStartTest {
    @Test
    void enablesWithTheSharedModulesAndItsListeners() throws Exception {
        assertTrue(BukkitRun.plugin.isEnabled());
        assertTrue((Boolean) BukkitRun.call(BukkitRun.plugin, "isOnline"), "the start ran to its end");
        assertEquals(0, BukkitRun.call(BukkitRun.plugin, "getPlatform"));
        List<String> modules = Arrays.stream((Object[]) BukkitRun.call(BukkitRun.plugin, "getLoadedPlugins")).map(m -> m.getClass().getSimpleName()).toList();
        assertTrue(modules.containsAll(List.of("Settings", "DataSource", "PunishmentService", "DebugLogger", "TaskRunner")), modules.toString());
        assertFalse(modules.contains("fe") || modules.contains("BukkitPlayerSource") || modules.contains("DisconnectListener"), modules.toString());
        assertNotNull(BukkitRun.call(BukkitRun.module("Settings"), "getConfig"), "the settings were read at the start");
        List<String> listeners = HandlerList.getRegisteredListeners().stream().filter(l -> l.getPlugin() == BukkitRun.plugin)
                .map(l -> l.getListener().getClass().getSimpleName()).distinct().toList();
        assertEquals(List.of("LoginListener", "PlayerJoinListener"), listeners);
        assertThrows(ClassNotFoundException.class, () -> Class.forName("net.md_5.bungee.api.ProxyServer", false, BukkitRun.plugin.getClass().getClassLoader()),
                "the proxy API is not on the Bukkit side");
    }

    @Test
    void aKickRunsOnTheMainThread() throws Exception {
        StandInBukkitPlayer player = BukkitRun.server.join("Kicked", "10.1.0.1");
        Object source = BukkitRun.call(BukkitRun.plugin, "fromPlayer", player);
        BukkitRun.call(source, "kick", "bye");
        BukkitRun.await(() -> player.kickMessage() != null, "the kick");
        assertEquals("bye", player.kickMessage());
        assertNull(BukkitRun.server.getPlayer("Kicked"));
    }

    @Test
    void aRawTextReachesThePlayerAsItsLegacyText() throws Exception {
        StandInBukkitPlayer player = BukkitRun.server.join("Raw", "10.1.0.2");
        Object source = BukkitRun.call(BukkitRun.plugin, "fromPlayer", player);
        Field field = BukkitRun.type("BukkitServices").getDeclaredField("instance");
        field.setAccessible(true);
        BukkitRun.call(field.get(null), "sendRaw", source, "{\"text\":\"hello\",\"color\":\"red\"}");
        BukkitRun.call(field.get(null), "sendRaw", source, "not json {");
        assertEquals(List.of("\u00a7chello", "not json {"), player.messages());
    }
}
