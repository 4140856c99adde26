package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.bukkit.StandInBukkitPlayer;

/** The join notice on the stand-in Bukkit server. */
class BukkitJoinTest {
    @Test
    void theJoinOfAMutedPlayerReachesTheStaffAndThePlayerIsTold() throws Exception {
        BukkitRun.server.setPermission("Staff", "security.notify");
        StandInBukkitPlayer staff = BukkitRun.server.join("Staff", "10.3.0.9");
        StandInBukkitPlayer other = BukkitRun.server.join("Other", "10.3.0.8");
        BukkitRun.punish("MUTE", "Muted", "spam", System.currentTimeMillis() + 3_600_000L);

        StandInBukkitPlayer muted = BukkitRun.server.join("Muted", "10.3.0.1");
        BukkitRun.await(() -> staff.messages().size() == 1 && muted.messages().size() == 1, "the join notice and the mute's message");
        BukkitRun.server.join("Plain", "10.3.0.2");
        Thread.sleep(500L);
        assertEquals(1, staff.messages().size(), "no notice for a player without a mute");
        assertTrue(other.messages().isEmpty(), "no notice without the permission");
    }
}
