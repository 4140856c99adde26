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

    public void disable();

    public void unregisterAllListeners();

    public <T extends ModuleBase> T getPluginByClass(Class<T> clazz);

    public ModuleBase[] getLoadedPlugins();

    public Map getPlayerMap();

    public CommandSource removePlayer(Object object);

    public CommandSource fromPlayer(Object object);

    public CommandSource getConsole();

    public ResourceHandler getSettingsFile();

    public boolean acceptModule(ModuleBase module);

    public ExecutorService getExecutor();

    public AbstractCommandRegistry getCommandRegistry();

    public void setCommandRegistry(AbstractCommandRegistry registry);

    public ModuleBase[] createModules();

    public String getVersion();

    public File getDataFolder();

    public Logger getLogger();

    public void onStart();

    public void cancelTasks();

    public boolean isEnabled();

    public String getName();

    public long getUptime();

    public int getPlayerCount();

    public CommandSource[] getOnlinePlayers();

    public boolean isOnline();

    public int getPlatform();

    public boolean isDisabling();

    public ResourceHandler loadSettingsFile(File file);

    public void setPlayerSource(PlayerSource source);

    public void registerListeners(PlatformListener... listeners);

    public void unregisterListeners(PlatformListener... listeners);

    public boolean registerListenersIfPresent(String className, PlatformListener... listeners);

    public void copyResource(String path);

    public void sendToConsole(String message);

    public void runNow(Runnable runnable);

    public void runAsync(Runnable runnable);

    public void runRepeating(Runnable runnable, long delay, long period);

    public void runRepeatingAsync(Runnable runnable, long delay, long period);

    public void runDelayed(Runnable runnable, long delay);

    public void runRepeatingDelayed(Runnable runnable, long delay);

    public void runLater(Runnable runnable, long delay);

    public ClassScanner getClassScanner();

}
