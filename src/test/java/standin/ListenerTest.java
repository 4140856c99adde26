package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/** The proxy's login, chat and disconnect listeners, and the rules they rest on. */
class ListenerTest {
    private final CommandSender console = PluginRun.proxy.getConsole();

    /**
     * The command lists: their settings keys are hidden (blank), and the blank key also names sections, so no file can
     * hold them; the lists that ["/msg*", "/me"] gives are set on the settings that the listener reads.
     */
    @BeforeAll
    static void commandLists() throws Exception {
        Object config = PluginRun.call(PluginRun.module("Settings"), "getConfig");
        for (String[] list : new String[][] {{"mutedCommandPrefixes", "/msg"}, {"mutedCommands", "/me"}, {"lockedCommandPrefixes", "/msg"}, {"lockedCommands", "/me"}}) {
            Field field = config.getClass().getDeclaredField(list[0]);
            field.setAccessible(true);
            field.set(config, new String[] {list[1]});
        }
    }

    /** Saves an entry of that kind for the player, on that server, ending at that time (0: never). */
    private static void save(String type, String player, String server, long until) throws Exception {
        Object entry = PluginRun.create("PunishmentEntry", PluginRun.constant("PunishmentType", type), PluginRun.uuid(player), null,
                "reason", server, "CONSOLE", System.currentTimeMillis() - 5000L, until, "", server, false, false, false);
        PluginRun.withDatabase(database -> PluginRun.call(database, "saveEntry", entry));
    }

    @Test
    void aBanRefusesTheLoginUntilItExpiresOrIsRemoved() throws Exception {
        PluginRun.known("Olga", "10.0.4.1");
        PluginRun.known("Pete", "10.0.4.2");
        PluginRun.run(PluginRun.command("ActionCommand"), console, "Pete", "1d", "cheating");
        assertNull(PluginRun.proxy.join("Pete", "10.0.4.2"), "the banned player is refused");
        save("BAN", "Olga", "*", System.currentTimeMillis() - 1000L);
        assertNotNull(PluginRun.proxy.join("Olga", "10.0.4.1"), "an expired ban lets in");

        PluginRun.remove(PluginRun.withDatabase(database ->
                ((List<?>) PluginRun.call(database, "findEntries", PluginRun.uuid("Pete").toString(), null, PluginRun.constant("EntryFilter", "BAN"), null, true)).get(0)));
        assertNotNull(PluginRun.proxy.join("Pete", "10.0.4.2"), "a removed ban lets in");
        assertNotNull(PluginRun.proxy.join("Quinn", "10.0.4.3"), "an unbanned player logs in");
    }

    @Test
    void aMuteHoldsBackChatAndTheListedCommandsOnItsServerUntilItExpires() throws Exception {
        PluginRun.known("Rita", "10.0.4.4");
        PluginRun.run(PluginRun.command("MuteCommand"), console, "Rita", "1h", "spam");
        PluginRun.proxy.join("Rita", "10.0.4.4");
        assertTrue(PluginRun.proxy.chat("Rita", "hi"));
        assertTrue(PluginRun.proxy.chat("Rita", "/msg Bob hi"), "a command that starts as a starred entry");
        assertTrue(PluginRun.proxy.chat("Rita", "/me"), "a command that is a plain entry");
        assertFalse(PluginRun.proxy.chat("Rita", "/me waves"), "a plain entry holds that command alone");
        assertFalse(PluginRun.proxy.chat("Rita", "/help"));

        save("MUTE", "Sam", "arena", 0L);
        save("MUTE", "Tina", "*", System.currentTimeMillis() - 1000L);
        PluginRun.proxy.join("Sam", "10.0.4.5");
        PluginRun.proxy.join("Tina", "10.0.4.6");
        assertFalse(PluginRun.proxy.chat("Sam", "hi"), "a mute of another server");
        assertFalse(PluginRun.proxy.chat("Tina", "hi"), "an expired mute");
    }

    @Test
    void theChatLockHoldsBackAllButTheBypassAndTheListedCommands() throws Exception {
        PluginRun.proxy.join("Uma", "10.0.4.7");
        ProxiedPlayer vera = PluginRun.proxy.join("Vera", "10.0.4.8");
        vera.setPermission("", true);
        PluginRun.run(PluginRun.command("ExecuteCommand"), console, "on");
        try {
            assertTrue(PluginRun.proxy.chat("Uma", "hi"));
            assertTrue(PluginRun.proxy.chat("Uma", "/msg Bob hi"));
            assertFalse(PluginRun.proxy.chat("Uma", "/help"));
            assertFalse(PluginRun.proxy.chat("Vera", "hi"), "the bypass permission");
        } finally {
            PluginRun.run(PluginRun.command("ExecuteCommand"), console, "off");
        }
        assertFalse(PluginRun.proxy.chat("Uma", "hi"));
    }

    @Test
    void aQuitCountsThePlayerAndDropsItsCachedSource() throws Exception {
        ProxiedPlayer walt = PluginRun.proxy.join("Walt", "10.0.4.9");
        PluginRun.source(walt);
        Method total = PluginRun.type("Counts").getDeclaredMethod("getTotal");
        total.setAccessible(true);
        int before = (Integer) total.invoke(null);
        int online = PluginRun.proxy.getPlayers().size();
        walt.disconnect("bye");
        assertEquals(before + 1, total.invoke(null));
        assertTrue((Integer) PluginRun.call(PluginRun.module("Settings"), "getPeak") >= online, "the peak");
        assertFalse(((Map<?, ?>) PluginRun.field(PluginRun.plugin, "playerMap")).containsKey("Walt"));
    }
}
