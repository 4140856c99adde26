package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/** The punishment commands, run through the registry's CommandWrappers; the work behind the static-field check from its pieces. */
class PunishmentTest {
    private final CommandSender console = PluginRun.proxy.getConsole();

    private static List<?> entries(UUID player, String flags, boolean activeOnly) throws Exception {
        Object kind = PluginRun.constant("EntryFilter", flags);
        return (List<?>) PluginRun.withDatabase(database -> PluginRun.call(database, "findEntries", player.toString(), null, kind, null, activeOnly));
    }

    @Test
    void muteBanAndClearAnOnlineAndAKnownPlayer() throws Exception {
        ProxiedPlayer alice = PluginRun.proxy.join("Alice", "10.0.1.1");
        ProxiedPlayer carol = PluginRun.proxy.join("Carol", "10.0.1.3");
        UUID carolId = carol.getUniqueId();
        PluginRun.proxy.chat("Carol", "hello");
        carol.disconnect("bye");

        PluginRun.run(PluginRun.command("MuteCommand"), console, "Alice", "1h", "spam");
        PluginRun.run(PluginRun.command("MuteCommand"), console, "Carol", "flood");
        assertEquals(1, entries(alice.getUniqueId(), "MUTE", true).size());
        assertEquals(1, entries(carolId, "MUTE", true).size(), "a player known to the database is muted offline");
        assertTrue(PluginRun.proxy.chat("Alice", "still here"), "the mute holds the chat back");

        PluginRun.run(PluginRun.command("ActionCommand"), console, "Carol", "7d", "cheating");
        assertEquals(1, entries(carolId, "BAN", true).size());
        assertNull(PluginRun.proxy.join("Carol", "10.0.1.3"), "the banned player is refused");

        PluginRun.run(PluginRun.command("UnbanCommand"), console, "Carol", "1x");
        assertEquals(1, entries(carolId, "BAN", false).size(), "a bad duration changes nothing");
        PluginRun.run(PluginRun.command("UnbanCommand"), console, "Carol", "1d");
        assertEquals(1, entries(carolId, "BAN", false).size(), "entries newer than the duration stay");
        PluginRun.run(PluginRun.command("UnbanCommand"), console, "Carol");
        assertEquals(0, entries(carolId, "ALL", false).size(), "without a duration the whole history goes");
        assertNotNull(PluginRun.proxy.join("Carol", "10.0.1.3"));

        PluginRun.run(PluginRun.command("MuteCommand"), console, "Nobody", "spam");
        assertEquals(List.of(), entries(PluginRun.uuid("Nobody"), "ALL", false));
    }

    @Test
    void theWarningAndTheAccountCheckStopAtTheStaticFieldCheck() throws Exception {
        ProxiedPlayer erin = PluginRun.proxy.join("Erin", "10.0.1.5");
        int before = PluginRun.proxy.received("CONSOLE").size();
        PluginRun.run(PluginRun.command("BanCommand"), console, "Erin", "language");
        PluginRun.run(PluginRun.command("CommandRunner"), console, "Erin");
        assertEquals(0, entries(erin.getUniqueId(), "WARNING", false).size());
        assertEquals(before, PluginRun.proxy.received("CONSOLE").size());
    }

    @Test
    void behindTheCheckAWarningIsSavedAnnouncedAndPosted() throws Exception {
        ProxiedPlayer frank = PluginRun.proxy.join("Frank", "10.0.1.6");
        ProxiedPlayer staff = PluginRun.proxy.join("Gina", "10.0.1.7");
        staff.setPermission("security.notify", true);
        List<String> events = new ArrayList<>();
        Object listener = java.lang.reflect.Proxy.newProxyInstance(PluginRun.plugin.getClass().getClassLoader(),
                new Class<?>[] {PluginRun.plugin.getClass().getClassLoader().loadClass("welsara.api.Events$Listener")},
                (proxy, method, args) -> method.getName().equals("onEvent") ? events.add(args[0] + " " + args[1]) : null);
        PluginRun.type("api.Events").getMethod("register", listener.getClass().getInterfaces()[0]).invoke(null, listener);

        Object frankSource = PluginRun.source(frank);
        Object entry = PluginRun.create("PunishmentEntry", PluginRun.constant("PunishmentType", "WARNING"), frank.getUniqueId(), "10.0.1.6",
                "language", "*", "CONSOLE", System.currentTimeMillis(), 0L, "", "lobby", false, false, false);
        PluginRun.withDatabase(database -> PluginRun.call(database, "saveEntry", entry));
        Object handle = PluginRun.module("PunishmentService");
        ((Runnable) PluginRun.create("NotifyTask", null, frankSource, handle, "notice", "message")).run();
        PluginRun.call(PluginRun.field(PluginRun.command("BanCommand"), "command"), "handleBan", entry, false, frankSource, null, PluginRun.source(console));
        java.lang.reflect.Field dispatcher = PluginRun.type("EventDispatcher").getDeclaredField("INSTANCE");
        dispatcher.setAccessible(true);
        PluginRun.call(dispatcher.get(null), "post", PluginRun.plugin, entry);

        assertEquals(1, entries(frank.getUniqueId(), "WARNING", false).size());
        assertTrue(PluginRun.proxy.received("Frank").contains("message"), "the player is told");
        assertTrue(PluginRun.proxy.received("Gina").contains("notice"), "the staff get the notice");
        Thread.sleep(500);
        assertEquals(1, events.size(), "an API listener gets the event");
        assertTrue(events.get(0).startsWith("warning {\"id\":"), events.toString());
    }

    @Test
    void behindTheCheckTheAccountsOfTheTargetsAddressAreListed() throws Exception {
        PluginRun.known("Alan", "10.0.6.1");
        PluginRun.known("Beth", "10.0.6.1");
        PluginRun.known("Carl", "10.0.6.2");
        Object settings = PluginRun.module("Settings");
        Object context = PluginRun.create("CheckContext", PluginRun.field(PluginRun.command("CommandRunner"), "command"), PluginRun.source(console), "alan", false);
        Object state = PluginRun.call(PluginRun.create("SyncState", 0), "forName", "alan");
        Object sync = PluginRun.create("AccountsLookup", context, "alan", settings, java.util.Set.of(), state, PluginRun.plugin);
        PluginRun.withDatabase(database -> PluginRun.call(sync, "convert", database));
        PluginRun.call(PluginRun.create("AccountsReply", PluginRun.source(console), settings, PluginRun.call(context, "isSilent"), PluginRun.call(context, "getAddressCount"),
                PluginRun.call(context, "getAddress"), PluginRun.call(context, "getPlayer"), PluginRun.call(context, "getAccounts")), "convert", (Object) null);

        List<String> received = PluginRun.proxy.received("CONSOLE");
        String accounts = received.get(received.size() - 1);
        assertTrue(accounts.contains("Alan") && accounts.contains("Beth") && !accounts.contains("Carl"), accounts);
    }
}
