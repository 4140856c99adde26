package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;

/** The admin command: the status through its CommandWrapper; the tasks behind its static-field check from their pieces. */
class AdminTest {
    private final CommandSender console = PluginRun.proxy.getConsole();

    private static Object admin() throws Exception {
        return PluginRun.field(PluginRun.command("WelsaRaCommand"), "command");
    }

    /** What the console is sent while the task runs, without colours. */
    private List<String> replies(String task, Object... args) throws Exception {
        List<String> received = PluginRun.proxy.received("CONSOLE");
        int before = received.size();
        ((Runnable) PluginRun.create(task, args)).run();
        List<String> lines = new ArrayList<>();
        for (String line : received.subList(before, received.size())) {
            lines.add(ChatColor.stripColor(line));
        }
        return lines;
    }

    private static long count(String kind) throws Exception {
        return (Long) PluginRun.withDatabase(database -> PluginRun.call(database, "countKind", PluginRun.constant("Kind", kind)));
    }

    private static Object muteKim() throws Exception {
        ProxiedPlayer kim = PluginRun.proxy.join("Kim", "10.0.3.1");
        PluginRun.run(PluginRun.command("MuteCommand"), PluginRun.proxy.getConsole(), "Kim", "1h", "spam");
        return kim.getUniqueId();
    }

    @Test
    void theStatusAnswersTheConsoleAndAPlayer() throws Exception {
        ProxiedPlayer lea = PluginRun.proxy.join("Lea", "10.0.3.2");
        int before = PluginRun.proxy.received("CONSOLE").size();
        PluginRun.run(PluginRun.command("WelsaRaCommand"), console);
        assertEquals("1.0.0", ChatColor.stripColor(PluginRun.proxy.received("CONSOLE").get(before)));
        List<String> received = PluginRun.proxy.received("Lea");
        int seen = received.size();
        PluginRun.run(PluginRun.command("WelsaRaCommand"), lea, "");
        assertEquals(seen + 2, received.size(), "the admin command asks no permission for it");
        assertEquals("1.0.0", ChatColor.stripColor(received.get(seen)));
    }

    @Test
    void theTextRelayReachesThePlayersAndIsWrittenForTheOtherServers() throws Exception {
        ProxiedPlayer max = PluginRun.proxy.join("Max", "10.0.3.3");
        long before = count("MESSAGES");
        PluginRun.call(PluginRun.module("PunishmentService"), "announce", PluginRun.source(console), "hello all", "");
        ((Runnable) PluginRun.create("BroadcastTask", admin(), PluginRun.module("DataSource"), "", "hello all")).run();
        assertTrue(PluginRun.proxy.received("Max").contains("hello all"));
        assertEquals(before + 1, count("MESSAGES"));
    }

    @Test
    void theLookupListsTheNamesAndAddressesOfAPlayer() throws Exception {
        muteKim();
        List<String> lines = replies("LookupTask", admin(), PluginRun.module("DataSource"), PluginRun.source(console), new String[] {"", "Kim"});
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).startsWith("Kim ") && lines.get(0).contains(" 10.0.3.1 "), lines.toString());
        assertEquals(List.of(""), replies("LookupTask", admin(), PluginRun.module("DataSource"), PluginRun.source(console), new String[] {"", "Nobody"}));
    }

    @Test
    void theReloadReadsTheSettingsAnewAndChecksTheConnection() throws Exception {
        Object settings = PluginRun.module("Settings");
        Object before = PluginRun.call(settings, "getConfig");
        PluginRun.call(PluginRun.call(PluginRun.plugin, "getSettingsFile"), "reload");
        PluginRun.call(settings, "refresh");
        Object after = PluginRun.call(settings, "getConfig");
        assertNotSame(before, after);
        PluginRun.withTexts(Map.of("checkPassed", "passed", "checkFailed", "failed", "connectionClosed", "closed"), () ->
                assertEquals(List.of("passed"), replies("c9", admin(), before, after, settings, PluginRun.plugin, PluginRun.module("DataSource"), PluginRun.source(console))));
    }

    @Test
    void theDatabaseStatusNamesThePool() throws Exception {
        List<String> lines = replies("DatabaseInfoTask", admin(), PluginRun.module("DataSource"), PluginRun.source(console), PluginRun.module("Settings"),
                PluginRun.module("PeriodicTask"), PluginRun.plugin);
        assertTrue(lines.get(0).contains("H2"), lines.toString());
        assertTrue(lines.stream().anyMatch(line -> line.startsWith("jdbc:h2:file:")), lines.toString());
    }

    @Test
    void theCountsAreReportedAndReset() throws Exception {
        muteKim();
        List<String> lines = replies("StatsReporter", admin(), PluginRun.module("DataSource"), PluginRun.source(console));
        assertTrue(lines.contains("0 bans") && lines.stream().anyMatch(line -> line.matches("[1-9]\\d* mutes")), lines.toString());
        assertEquals(0L, count("MUTES"));
    }

    @Test
    void theActiveEntriesOfAUuid() throws Exception {
        Object kim = muteKim();
        assertEquals(1, replies("UuidTask", admin(), PluginRun.source(console), kim, null).size());
        assertEquals(List.of(), replies("UuidTask", admin(), PluginRun.source(console), UUID.randomUUID(), null));
    }

    @Test
    void theTimeIsTurnedIntoADateAndBack() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<String> lines = new ArrayList<>();
        for (String argument : List.of("86400000", "1970-01-03", "soon")) {
            lines.addAll(replies("TimeTask", admin(), PluginRun.module("PunishmentService"), argument, PluginRun.module("DataSource"), null, PluginRun.source(console), format));
        }
        assertEquals(List.of("1970-01-02", "172800000", ""), lines);
    }

    @Test
    void theUpdateWritesTheNameAndAddressOfAUuid() throws Exception {
        String uuid = UUID.randomUUID().toString();
        assertEquals(List.of(""), replies("UpdateTask", admin(), PluginRun.module("DataSource"), new String[] {"", "Ned", uuid, "10.0.3.9"}, PluginRun.source(console)));
        Object ned = PluginRun.withDatabase(database -> PluginRun.call(database, "findEndpoint", uuid));
        assertEquals(List.of("Ned", "10.0.3.9"), List.of(PluginRun.call(ned, "getName"), PluginRun.call(ned, "getIp")));
    }

    @Test
    void theTableStatusHelpAndOptionsList() throws Exception {
        muteKim();
        Object console = PluginRun.source(this.console);
        List<String> tables = replies("StatusTask", admin(), PluginRun.module("DataSource"), console);
        assertEquals(7, tables.size());
        assertTrue(tables.get(1).matches("\\S*mutes: [1-9]\\d*"), tables.toString());
        List<String> help = replies("HelpTask", admin(), PluginRun.module("DataSource"), PluginRun.module("Settings"), console);
        assertEquals(14, help.size());
        assertTrue(help.contains("/history HistoryCommand security.history"), help.toString());
        List<String> options = replies("OptionTask", admin(), PluginRun.call(PluginRun.module("Settings"), "getConfig"), PluginRun.module("DataSource"), console,
                PluginRun.plugin, PluginRun.module("Settings"), PluginRun.module("PunishmentService"));
        assertEquals(4, options.size());
        assertTrue(options.get(1).equals("debug: false"), options.toString());
    }

    @Test
    void savingTheMissingNamesStopsAtItsHiddenStatement() throws Exception {
        muteKim();
        List<String> lines = replies("AdminTask", admin(), PluginRun.module("DataSource"), PluginRun.source(console), new String[] {""});
        assertEquals(List.of(""), lines, "the first kind is announced; its hidden statement is blank, so the database refuses it and the error is logged");
    }
}
