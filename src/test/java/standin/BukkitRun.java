package standin;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

import standin.bukkit.StandInServer;

/**
 * The built plugin jar started in the stand-in Bukkit server, as its launcher does; one per test JVM. The
 * Vault stand-in reads the players' groups and prefixes of VAULT_FILE.
 */
final class BukkitRun extends StandInRun {
    static final String VAULT_FILE = String.join("\n",
            "players:",
            "  Alice: {groups: [admin], prefix: '[A] '}",
            "  Bob: {groups: [vip]}",
            "groups:",
            "  admin: {permissions: [admin.node]}",
            "  vip: {prefix: '[VIP] ', suffix: ' +'}",
            "");
    static final StandInServer server;
    static final Plugin plugin;

    static {
        try {
            File folder = Files.createTempDirectory("standin-bukkit").toFile();
            new File(folder, "plugins/Vault").mkdirs();
            Files.copy(new File("target/Security.jar").toPath(), new File(folder, "plugins/Security.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.writeString(new File(folder, "plugins/Vault/standin.yml").toPath(), VAULT_FILE, StandardCharsets.UTF_8);
            server = new StandInServer(folder);
            Bukkit.setServer(server);
            server.start();
            plugin = server.getPluginManager().getPlugin("Security");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Class<?> type(String simpleName) throws Exception {
        return plugin.getClass().getClassLoader().loadClass("welsara." + simpleName);
    }

    static Object module(String simpleName) throws Exception {
        return call(plugin, "getPluginByClass", type(simpleName));
    }

    /**
     * Writes a punishment entry of that kind (BAN, MUTE...) for the player into the database, as the storage
     * does: a PunishmentEntry saved through a session of the plugin's DataSource.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void punish(String kind, String name, String reason, long until) throws Exception {
        Object database = call(module("DataSource"), "open");
        try {
            Class<?> typeClass = type("PunishmentType");
            Constructor<?> constructor = type("PunishmentEntry").getDeclaredConstructor(typeClass, UUID.class, String.class, String.class, String.class,
                    String.class, long.class, long.class, String.class, String.class, boolean.class, boolean.class, boolean.class);
            constructor.setAccessible(true);
            Object entry = constructor.newInstance(Enum.valueOf((Class) typeClass, kind), uuid(name), null, reason, null, "Mod",
                    System.currentTimeMillis(), until, "", "lobby", false, false, false);
            call(database, "saveEntry", entry);
        } finally {
            call(database, "close");
        }
    }

    /** The address under which the database knows the player, or null when it does not know the player. */
    static String knownAddress(String name) throws Exception {
        Object database = call(module("DataSource"), "open");
        try {
            Object endpoint = call(database, "findEndpoint", name);
            return endpoint == null ? null : (String) call(endpoint, "getIp");
        } finally {
            call(database, "close");
        }
    }

    /** Waits up to 10 s for the condition, which the plugin fulfils on another thread. */
    static void await(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for: " + what);
            }
            Thread.sleep(20L);
        }
    }
}
