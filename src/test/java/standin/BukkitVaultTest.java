package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import standin.bukkit.StandInBukkitPlayer;

/** VaultHook answers from the Vault stand-in's services: permissions (own and of groups), groups' and own prefixes. */
class BukkitVaultTest {
    @Test
    void vaultHookAnswersFromTheVaultServices() throws Exception {
        StandInBukkitPlayer alice = BukkitRun.server.join("Alice", "10.4.0.1");
        StandInBukkitPlayer bob = BukkitRun.server.join("Bob", "10.4.0.2");
        Field field = BukkitRun.type("VaultHook").getDeclaredField("instance");
        field.setAccessible(true);
        Object hook = field.get(null);

        assertEquals("StandInPermissions", BukkitRun.call(hook, "getPermissionName"));
        assertEquals("[A] ", BukkitRun.call(hook, "getPrefix", alice), "the player's own prefix");
        assertEquals("[VIP] ", BukkitRun.call(hook, "getPrefix", bob), "the prefix of the player's primary group");
        assertEquals(" +", BukkitRun.call(hook, "getSuffix", bob));
        BukkitRun.server.vault().setPrefix("Bob", "[B] ");
        assertEquals("[B] ", BukkitRun.call(hook, "getPrefix", bob));

        assertTrue((Boolean) BukkitRun.call(hook, "playerHas", alice, "admin.node", null), "a permission of the player's group");
        assertFalse((Boolean) BukkitRun.call(hook, "playerHas", bob, "admin.node", null));
        Object permission = field(BukkitRun.module("PunishmentService"), "permission");
        Object settings = BukkitRun.module("Settings");
        assertFalse((Boolean) BukkitRun.call(hook, "hasPermission", BukkitRun.plugin, "Bob", BukkitRun.uuid("Bob"), "Bob.Node", permission, settings));
        BukkitRun.server.setPermission("Bob", "bob.node");
        assertTrue((Boolean) BukkitRun.call(hook, "hasPermission", BukkitRun.plugin, "Bob", BukkitRun.uuid("Bob"), "Bob.Node", permission, settings));
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
