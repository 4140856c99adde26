package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;

import com.google.common.collect.Multimap;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

/**
 * The built plugin jar started in the stand-in proxy, as the launcher does; one per test JVM. The plugin's
 * classes live in the plugin's class loader, so its objects are reached by reflection.
 */
final class PluginRun {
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

    /** Calls a method of the plugin's code by name; the first method of that name and argument count. */
    static Object call(Object target, String name, Object... args) throws Exception {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The plugin's module of that simple class name. */
    static Object module(String simpleName) throws Exception {
        return call(plugin, "getPluginByClass", plugin.getClass().getClassLoader().loadClass("welsara." + simpleName));
    }

    @SuppressWarnings("unchecked")
    static Collection<Listener> listeners() throws Exception {
        Field field = PluginManager.class.getDeclaredField("listenersByPlugin");
        field.setAccessible(true);
        return ((Multimap<Plugin, Listener>) field.get(proxy.getPluginManager())).get(plugin);
    }
}
