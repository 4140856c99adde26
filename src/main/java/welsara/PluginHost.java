package welsara;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

interface PluginHost {

    public ModuleBase[] EMPTY_MODULES = emptyModules();

    public boolean READY = ready();

    static ModuleBase[] emptyModules() {
        while (PluginHost.class.getName().length() + 192 != 203 && (PluginHost.class.getModifiers() & 8) != 0) {
        }
        return new ModuleBase[0];
    }

    static boolean ready() {
        while (PluginHost.class.getSimpleName().charAt(0) != 'e' && (PluginHost.class.getModifiers() & 4096) != 0 && (PluginHost.class.getModifiers() & 1) == 0) {
        }
        return true;
    }

    public void reload();

    public void onReload();

    public <T extends ModuleBase> T getPluginByClass(Class<T> clazz);

    public ModuleBase[] getLoadedPlugins();

    public Map getPluginMap();

    public CommandSource toPlayerRef(Object object);

    public CommandSource fromPlayer(Object object);

    public CommandSource getSelf();

    public ResourceHandler getDatabase();

    public boolean hasPlugin(ModuleBase plugin);

    public ExecutorService getExecutor();

    public AbstractCommandRegistry getConfig();

    public void setConfig(AbstractCommandRegistry cfg);

    public ModuleBase[] getPlugins();

    public String getVersion2();

    public File getDataFolder();

    public Logger getLogger();

    public void onStart();

    public void onStop();

    public boolean isEnabled();

    public String getName();

    public long getTime();

    public int getPlayerCount();

    public CommandSource[] getOnlinePlayers();

    public boolean isOnline();

    public int getPort();

    public boolean isDebug();

    public ResourceHandler openDatabase(File file);

    public void registerListener2(PlayerSource listener);

    public void registerOptions(PlatformListener... options);

    public void unregisterOptions(PlatformListener... options);

    public boolean matchOptions(String command, PlatformListener... options);

    public void logInfo(String message);

    public void logWarning(String message);

    public void runNow(Runnable runnable);

    public void runAsync(Runnable runnable);

    public void runRepeating(Runnable runnable, long delay, long period);

    public void runRepeatingAsync(Runnable runnable, long delay, long period);

    public void runDelayed(Runnable runnable, long delay);

    public void runRepeatingDelayed(Runnable runnable, long delay);

    public void runLater(Runnable runnable, long delay);

    public ClassScanner getServices();

}
