package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

/** The command path: the registry's CommandWrappers, the dispatcher's rules and the thrown reply. */
class CommandTest {
    private final CommandSender console = PluginRun.proxy.getConsole();

    private static Set<?> staff() throws Exception {
        return (Set<?>) PluginRun.field(PluginRun.module("PunishmentService"), "staff");
    }

    @Test
    void everyCommandIsRegisteredThroughItsWrapper() throws Exception {
        Collection<?> commands = (Collection<?>) PluginRun.call(PluginRun.module("CommandRegistry"), "getCommands");
        List<Command> registered = PluginRun.proxy.commands();
        assertEquals(commands.size(), registered.size());
        for (Command command : registered) {
            assertEquals("CommandWrapper", command.getClass().getSimpleName());
            assertTrue(commands.contains(PluginRun.field(command, "command")));
        }
    }

    @Test
    void theDispatcherChecksPermissionPlayerOnlyAndArguments() throws Exception {
        ProxiedPlayer alice = PluginRun.proxy.join("Alice", "10.0.0.1");
        Command toggle = PluginRun.command("PlayerSetSync");

        int tracked = staff().size();
        PluginRun.run(toggle, console);
        assertEquals(1, PluginRun.proxy.received("CONSOLE").size(), "the console is answered: a player-only command");
        assertEquals(tracked, staff().size(), "and is not taken into the set");
        PluginRun.run(toggle, alice);
        assertEquals(1, PluginRun.proxy.received("Alice").size(), "a player without the permission is answered");
        assertFalse(staff().contains(alice.getUniqueId()));

        alice.setPermission(PluginRun.call(PluginRun.field(toggle, "command"), "getPermission").toString(), true);
        PluginRun.run(toggle, alice);
        assertTrue(staff().contains(alice.getUniqueId()), "with the permission the command runs");
        assertEquals(2, PluginRun.proxy.received("Alice").size(), "and its thrown reply reaches the sender");

        PluginRun.run(PluginRun.command("MuteCommand"), console);
        assertEquals(2, PluginRun.proxy.received("CONSOLE").size(), "too few arguments get the usage");
        PluginRun.run(PluginRun.command("MuteCommand"), console, "Nobody");
        assertEquals(3, PluginRun.proxy.received("CONSOLE").size(), "an unknown player is answered");
        assertTrue(PluginRun.proxy.getPlayer(UUID.randomUUID()) == null);
    }
}
