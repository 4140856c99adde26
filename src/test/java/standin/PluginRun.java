package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Collection;
import java.util.Map;
import java.util.NoSuchElementException;

import com.google.common.collect.Multimap;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * The built plugin jar started in the stand-in proxy, as the launcher does; one per test JVM. The plugin's
 * classes live in the plugin's class loader, so its objects are reached by reflection.
 */
final class PluginRun extends StandInRun {
    static final StandInProxy proxy;
    static final Plugin plugin;

    static {
        try {
            File folder = Files.createTempDirectory("standin").toFile();
            new File(folder, "plugins").mkdirs();
            Files.copy(new File("target/Security.jar").toPath(), new File(folder, "plugins/Security.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
            proxy = new StandInProxy(folder);
            ProxyServer.setInstance(proxy);
            proxy.start();
            plugin = proxy.getPluginManager().getPlugin("Security");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Class<?> type(String simpleName) throws ClassNotFoundException {
        return plugin.getClass().getClassLoader().loadClass("welsara." + simpleName);
    }

    /** A new object of a class of the plugin, through its first constructor of that argument count. */
    static Object create(String simpleName, Object... args) throws Exception {
        for (java.lang.reflect.Constructor<?> constructor : type(simpleName).getDeclaredConstructors()) {
            if (constructor.getParameterCount() == args.length) {
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            }
        }
        throw new NoSuchMethodException(simpleName);
    }

    interface Check {
        void run() throws Exception;
    }

    /**
     * Runs the check while the plugin's messages of those names have texts of the test's, so that replies tell the
     * messages apart; their own texts are hidden, so blank, and are blank again after.
     */
    static void withTexts(Map<String, String> texts, Check check) throws Exception {
        try {
            for (Map.Entry<String, String> text : texts.entrySet()) {
                text(text.getKey(), text.getValue());
            }
            check.run();
        } finally {
            for (String message : texts.keySet()) {
                text(message, "");
            }
        }
    }

    private static void text(String message, String text) throws Exception {
        Field constant = type("Messages").getDeclaredField(message);
        constant.setAccessible(true);
        Field field = type("Messages").getDeclaredField("text");
        field.setAccessible(true);
        field.set(constant.get(null), text);
    }

    /** Marks an entry of the plugin removed in its table, as the storage keeps a removed one; no command of the plugin removes one. */
    static void remove(Object entry) throws Exception {
        String table = (String) call(field(entry, "type"), "getTableName");
        withDatabase(database -> {
            try (PreparedStatement statement = ((Connection) call(database, "getConnection")).prepareStatement("UPDATE " + table + " SET active = FALSE, removed_by = ? WHERE id = ?")) {
                statement.setString(1, "Admin");
                statement.setLong(2, (Long) field(entry, "id"));
                return statement.executeUpdate();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object constant(String simpleName, String name) throws Exception {
        return Enum.valueOf((Class) type(simpleName), name);
    }

    /** The plugin's CommandSource of a proxy sender. */
    static Object source(Object sender) throws Exception {
        return call(plugin, "fromPlayer", sender);
    }

    interface Job {
        Object run(Object database) throws Exception;
    }

    /** Runs the job with a database session of the plugin's own, closed after it. */
    static Object withDatabase(Job job) throws Exception {
        Object database = call(module("DataSource"), "open");
        try {
            return job.run(database);
        } finally {
            call(database, "close");
        }
    }

    /** A player that joined, was recorded by the database and left. */
    static void known(String name, String ip) throws Exception {
        proxy.join(name, ip);
        for (int wait = 0; wait < 50 && withDatabase(database -> call(database, "findEndpoint", name)) == null; wait++) {
            Thread.sleep(20);
        }
        proxy.getPlayer(name).disconnect("bye");
    }

    static void run(net.md_5.bungee.api.plugin.Command command, net.md_5.bungee.api.CommandSender sender, String... args) {
        command.execute(sender, args);
    }

    /** The command that the plugin registered at that place, as the registry's CommandWrapper. */
    static net.md_5.bungee.api.plugin.Command command(String simpleName) throws Exception {
        for (net.md_5.bungee.api.plugin.Command command : proxy.commands()) {
            if (field(command, "command").getClass().getSimpleName().equals(simpleName)) {
                return command;
            }
        }
        throw new NoSuchElementException(simpleName);
    }

    static Object module(String simpleName) throws Exception {
        return call(plugin, "getPluginByClass", type(simpleName));
    }

    @SuppressWarnings("unchecked")
    static Collection<Listener> listeners() throws Exception {
        Field field = PluginManager.class.getDeclaredField("listenersByPlugin");
        field.setAccessible(true);
        return ((Multimap<Plugin, Listener>) field.get(proxy.getPluginManager())).get(plugin);
    }
}
