package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.md_5.bungee.api.CommandSender;

/** The list and lookup commands on entries that the punishment commands made; the hidden texts are blank, so lines are what the values fill. */
class ListTest {
    private final CommandSender console = PluginRun.proxy.getConsole();

    private List<String> replies(String command, String... args) throws Exception {
        List<String> received = PluginRun.proxy.received("CONSOLE");
        int before = received.size();
        PluginRun.run(PluginRun.command(command), console, args);
        return new ArrayList<>(received.subList(before, received.size()));
    }

    private static void punish(String player) throws Exception {
        PluginRun.known(player, "10.0.2." + player.length());
        PluginRun.run(PluginRun.command("MuteCommand"), PluginRun.proxy.getConsole(), player, "1h", "spam");
        PluginRun.run(PluginRun.command("ActionCommand"), PluginRun.proxy.getConsole(), player, "1d", "cheating");
    }

    private static List<?> entries(Object database, String player, String flags, String scope) throws Exception {
        Object uuid = PluginRun.call(PluginRun.call(database, "findEndpoint", player), "getUuid");
        return (List<?>) PluginRun.call(database, "findEntries", uuid, null, PluginRun.constant("EntryFilter", flags), scope, false);
    }

    @Test
    void theHistoryIsPagedNewestFirstAndARemovedEntryGetsItsRemovalLine() throws Exception {
        punish("Hank");
        assertEquals(List.of("", "BAN", "MUTE"), replies("HistoryCommand", "Hank"));
        assertEquals(List.of("", "BAN"), replies("HistoryCommand", "Hank", "1"), "the second argument is the page size");
        assertEquals(List.of("", "BAN", "MUTE"), replies("HistoryCommand", "Hank", "x"), "else the configured size");

        PluginRun.remove(PluginRun.withDatabase(database -> entries(database, "Hank", "BAN", null).get(0)));
        assertEquals(List.of("", "BAN", "", "MUTE"), replies("HistoryCommand", "Hank"), "the removed ban is followed by its removal line");
        assertEquals(List.of("Nobodynull"), replies("HistoryCommand", "Nobody"), "an unknown player is answered");
    }

    @Test
    void theActiveEntriesTheEntryAndTheLookupOfAPlayer() throws Exception {
        punish("Ivy");
        assertEquals(List.of("", "CONSOLE", "CONSOLE"), replies("CheckCommand", "Ivy"), "each active entry with its executor");
        assertEquals(List.of(""), replies("CheckCommand", "Nobody"));
        Object ban = PluginRun.withDatabase(database -> PluginRun.field(entries(database, "Ivy", "BAN", null).get(0), "id"));
        PluginRun.withTexts(Map.of("vaultLabel", "%id% %player% %reason%", "prefix", "%id% %player% %reason%",
                "missingLabel", "missing %player%", "notFound", "missing %player%"), () -> {
            for (String command : List.of("EntryCommand", "LookupCommand")) {
                assertEquals(List.of(ban + " Ivy cheating"), replies(command, "Ivy"), command + ": the player's newest");
                assertEquals(List.of(ban + " Ivy cheating"), replies(command, ban.toString()), command + ": the entry of that id");
                assertEquals(List.of("missing 999"), replies(command, "999"), command + ": an unknown id");
                assertEquals(List.of("missing Nobody"), replies(command, "Nobody"), command + ": an unknown name");
            }
        });
    }

    @Test
    void theStoredNameAndAddressAndTheTransferToAnotherScope() throws Exception {
        punish("Jill");
        assertEquals(List.of("\u00a7fJill\u00a77 10.0.2.4"), replies("SeenCommand", "Jill"));
        replies("TransferCommand", "*", "arena", "copy");
        assertEquals(4, PluginRun.withDatabase(database -> entries(database, "Jill", "ALL", "arena").size()), "the copies stand beside the entries");
        replies("TransferCommand", "arena", "hub");
        assertEquals(List.of(2, 4), PluginRun.withDatabase(database -> List.of(entries(database, "Jill", "ALL", "arena").size(),
                entries(database, "Jill", "ALL", "hub").size())), "the copies moved from arena to hub");
    }
}
