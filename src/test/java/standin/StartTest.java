package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The plugin enables in the stand-in proxy: its modules are created and registered, and unloaded at the end. */
class StartTest {
    @Test
    void modulesAreCreatedRegisteredAndUnloaded() throws Exception {
        assertTrue((Boolean) PluginRun.call(PluginRun.plugin, "isOnline"), "the plugin enabled");
        List<String> modules = Arrays.stream((Object[]) PluginRun.call(PluginRun.plugin, "getLoadedPlugins")).map(m -> m.getClass().getSimpleName()).toList();
        assertTrue(modules.containsAll(List.of("Settings", "DebugLogger", "PunishmentService", "DisconnectListener")), modules.toString());
        assertNotNull(PluginRun.call(PluginRun.module("Settings"), "getConfig"), "the settings were read at the start");
        assertTrue(PluginRun.listeners().stream().anyMatch(l -> l.getClass().getSimpleName().equals("DisconnectListener")));

        PluginRun.plugin.onDisable();
        assertEquals(0, PluginRun.listeners().size(), "disabling unregisters the plugin's listeners");
    }
}
