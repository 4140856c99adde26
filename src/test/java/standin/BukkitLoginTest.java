package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;

import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.junit.jupiter.api.Test;

import standin.bukkit.StandInBukkitPlayer;

/** The pre-login check (bans, long names) and the login record on the stand-in Bukkit server. */
class BukkitLoginTest {
    private static AsyncPlayerPreLoginEvent preLogin(String name, String ip) throws Exception {
        AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(name, InetAddress.getByName(ip), BukkitRun.uuid(name));
        BukkitRun.server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void aBannedPlayerIsRefusedWithTheBanMessageAndTheStaffAreTold() throws Exception {
        BukkitRun.server.setPermission("Staff", "security.notify");
        StandInBukkitPlayer staff = BukkitRun.server.join("Staff", "10.2.0.9");
        StandInBukkitPlayer other = BukkitRun.server.join("Other", "10.2.0.8");
        BukkitRun.punish("BAN", "Mallory", "griefing", 0L);

        AsyncPlayerPreLoginEvent event = preLogin("Mallory", "10.2.0.1");
        assertEquals(AsyncPlayerPreLoginEvent.Result.KICK_BANNED, event.getLoginResult());
        assertEquals("", event.getKickMessage(), "the ban's message, whose hidden text is blank");
        assertNull(BukkitRun.server.join("Mallory", "10.2.0.1"));
        assertNull(BukkitRun.server.getPlayer("Mallory"));
        BukkitRun.await(() -> staff.messages().size() == 2, "the staff notices of both refusals");
        assertTrue(other.messages().isEmpty(), "no notice without the permission");
        assertEquals(AsyncPlayerPreLoginEvent.Result.ALLOWED, preLogin("Mallory2", "10.2.0.1").getLoginResult(), "the ban is Mallory's alone");
    }

    @Test
    void aNameOver16CharactersIsRefused() throws Exception {
        assertEquals(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, preLogin("Seventeen_Letters", "10.2.0.2").getLoginResult());
        assertEquals(AsyncPlayerPreLoginEvent.Result.ALLOWED, preLogin("Sixteen_Letters_", "10.2.0.2").getLoginResult());
    }

    @Test
    void othersLogInAndTheirLoginIsRecorded() throws Exception {
        assertNotNull(BukkitRun.server.join("Alice", "10.2.0.5"));
        BukkitRun.await(() -> {
            try {
                return "10.2.0.5".equals(BukkitRun.knownAddress("Alice"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "Alice's name and address in the database");
    }
}
