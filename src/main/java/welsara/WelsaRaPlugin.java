package welsara;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.GroupedThreadFactory;

public final class WelsaRaPlugin extends Plugin implements PluginHost {

    private transient Map playerMap;

    private transient AtomicBoolean enabled;
    private transient AtomicBoolean disabling;
    protected transient Logger logger;
    private transient long startTime;

    private transient CommandSource consoleSender;
    private transient PlayerSource playerSource;
    private transient AbstractCommandRegistry commandRegistry;
    private transient ClassScanner classScanner;
    private transient ResourceHandler settingsFile;
    private transient ExecutorService executor;

    private transient ModuleBase[] modules;
    private transient Map moduleMap;

    private transient boolean loaded;

    // WelsaRaPlugin constructor
    @SuppressWarnings("ThisEscapedInObjectConstruction")
    public WelsaRaPlugin() {
        super();

        modules = EMPTY_MODULES;
        this.classScanner = new ClassScanner(this);
        this.playerMap = new ConcurrentHashMap<>();
        this.enabled = new AtomicBoolean(false);
        this.disabling = new AtomicBoolean(false);

        if (getArguments() != null) {
            ProxyCommandRegistry.setSharedName(decryptString(-12888, 12976, -441));
        }
    }

    @Override
    public final void cancelTasks() {
        getProxy().getScheduler().cancel(this);
    }

    @Override
    public final boolean isOnline() {
        return loaded;
    }

    @Override
    public final boolean isEnabled() {
        return enabled.get();
    }

    @Override
    public final boolean isDisabling() {
        return disabling.get();
    }

    @Override
    public final void disable() {
        disabling.set(true);
        enabled.set(false);
        loaded = false;

        for (ModuleBase module : this.getLoadedPlugins()) {
            module.onUnload();
        }

        cancelTasks();

        this.modules = null;

        this.logger.info(getDisableMessage());

        this.logger = null;
        this.consoleSender = null;
        this.moduleMap = null;

        if (this.executor != null) {
            try {
                this.executor.shutdown();
                this.executor.awaitTermination(5L, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        this.executor = null;

        disabling.set(false);
    }

    @Override
    public final boolean acceptModule(ModuleBase module) {
        boolean enabled = module.isEnabled();
        if (!enabled) {
            return enabled;
        }

        if (module instanceof PlayerTrackerModule) {
            setPlayerSource((PlayerSource) module);
        }
        if (!(module instanceof ProxyCommandRegistry)) {
            return enabled;
        }

        setCommandRegistry((AbstractCommandRegistry) module);
        return enabled;
    }

    @Override
    public final int getPlatform() {
        return 1;
    }

    @Override
    public final ModuleBase[] createModules() {
        return ModuleCollector.collectModules(this);
    }

    @Override
    public final void registerListeners(PlatformListener... components) {
        if (components != null) {
            for (PlatformListener component : components) {
                if (component instanceof BansListener) {
                    getProxy().getPluginManager().registerListener(this, (BansListener) component);
                }
            }
        }
    }

    @Override
    public final void unregisterListeners(PlatformListener... components) {
        if (components != null) {
            for (PlatformListener component : components) {
                if (component instanceof BansListener) {
                    getProxy().getPluginManager().unregisterListener((BansListener) component);
                }
            }
        }
    }

    @Override
    public final boolean registerListenersIfPresent(String className, PlatformListener... components) {
        try {
            Class.forName(className);

            registerListeners(components);
            return true;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    @Override
    public final void runAsync(final Runnable task) {
        runNow(task);
    }

    @Override
    public final void runNow(final Runnable task) {
        final ExecutorService executor = getExecutor();
        executor.execute(task);
    }

    @Override
    public final void runRepeatingDelayed(final Runnable task, long delay) {
        runLater(task, delay);
    }

    @Override
    public final void runRepeatingAsync(Runnable task, long delay, long period) {
        runRepeating(task, delay, period);
    }

    @Override
    public final void runLater(final Runnable task, long delay) {
        if (delay < 0) {
            throw new IllegalArgumentException(decryptString(-12738, -20730, -302) + delay);
        } else {
            getProxy().getScheduler().schedule(this, task, delay * 50L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public final void runDelayed(final Runnable task, long delay) {
        runLater(task, delay);
    }

    @Override
    public final void runRepeating(Runnable task, long delay, long period) {
        getProxy().getScheduler().schedule(this, task, delay * 50L, period * 50L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final ResourceHandler getSettingsFile() {
        return this.settingsFile;
    }

    @Override
    public final CommandSource getConsole() {
        return this.consoleSender;
    }

    @Override
    public final void copyResource(String path) {
        ResourceHandler.copyResource(getDataFolder(), path, false);
    }

    @Override
    public final void sendToConsole(String message) {
        getConsole().sendMessage(message);
    }

    @Override
    public final int getPlayerCount() {
        final boolean tracked = this.playerSource != null;
        return tracked ? this.playerSource.getPlayerCount() : 0;
    }

    @Override
    public final CommandSource[] getOnlinePlayers() {
        final boolean tracked = this.playerSource != null;
        return tracked ? this.playerSource.getOnlinePlayers() : CommandSource.NONE;
    }

    public final PlayerSource getPlayerSource() {
        return this.playerSource;
    }

    @Override
    public final void setPlayerSource(PlayerSource source) {
        this.playerSource = source;
    }

    @Override
    public final synchronized ExecutorService getExecutor() {
        if (this.executor == null) {
            ThreadFactoryBuilder builder = (new ThreadFactoryBuilder()).setNameFormat(decryptString(-12466, -10912, -24));

            try {
                builder.setThreadFactory(new GroupedThreadFactory(this, decryptString(-12766, -17481, -325)));
            } catch (NoSuchMethodError ex) {
                // fall back to the single-argument constructor
                try {
                    builder.setThreadFactory(GroupedThreadFactory.class
                            .getConstructor(Plugin.class)
                            .newInstance(this));
                } catch (ReflectiveOperationException e) {
                    throw rethrowUnchecked(e);
                }
            }

            this.executor = Executors.newCachedThreadPool(builder.build());
        }

        return this.executor;
    }

    @Override
    public final AbstractCommandRegistry getCommandRegistry() {
        return this.commandRegistry;
    }

    @Override
    public final void setCommandRegistry(AbstractCommandRegistry registry) {
        this.commandRegistry = registry;
    }

    @Override
    public final long getUptime() {
        return System.currentTimeMillis() - this.startTime;
    }

    @Override
    public final ModuleBase[] getLoadedPlugins() {
        return modules;
    }

    @Override
    public final ModuleBase getPluginByClass(Class clazz) {
        return (ModuleBase) this.moduleMap.get(clazz);
    }

    @Override
    public final ResourceHandler loadSettingsFile(File file) {
        try {
            File parentFolder = file.getParentFile();
            if (parentFolder != null && !(parentFolder.exists() || parentFolder.mkdirs())) {
                throw new IOException(decryptString(-12735, -19916, -290) + parentFolder.getAbsolutePath());
            }
            return (new ConfigLoader(this)).load(file);
        } catch (Exception ex) {
            throw rethrowUnchecked(ex);
        }
    }

    @Override
    public final ClassScanner getClassScanner() {
        return this.classScanner;
    }

    @Override
    public final void onEnable() {
        onStart();
    }

    @Override
    public final void onDisable() {
        disable();
    }

    @Override
    public final String getName() {
        return getDescription().getName();
    }

    @Override
    public final String getVersion() {
        return getDescription().getVersion();
    }

    @Override
    public final void unregisterAllListeners() {
        getProxy().getPluginManager().unregisterListeners(this);
    }

    @Override
    public final void onStart() {
        this.startTime = System.currentTimeMillis();
        ServiceRegistry.instance.set(this);

        this.enabled.set(true);
        this.logger = getLogger();
        this.consoleSender = fromPlayer(getProxy().getConsole());
        try {
            copyResource(decryptString(-12616, 26059, -168));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.settingsFile = loadSettingsFile(new File(getDataFolder(), decryptString(-12529, 26146, -81)));
        this.moduleMap = new HashMap();
        this.modules = createModules();
        for (ModuleBase module : getLoadedPlugins()) {
            try {
                moduleMap.put(module.getClass(), module);
            } catch (Exception ex) {
                throw ex;
            }
        }

        for (ModuleBase module : getLoadedPlugins()) {
            try {
                module.register();
            } catch (Exception ex) {
                throw ex;
            }
        }

        this.logger.info(getEnableMessage());

        this.classScanner.setCacheEnabled(false);
        loaded = true;
    }

    public final String getDisableMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(getVersion());
        sb.append(decryptString(-12627, -31900, -184));
        return sb.toString();
    }

    public final String getEnableMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(getVersion());
        sb.append(decryptString(-12789, 27376, -345));
        sb.append(getUptime());
        sb.append(decryptString(-12815, 21529, -369));
        return sb.toString();
    }

    @Override
    public final CommandSource removePlayer(Object object) {
        if (object instanceof CommandSender) {
            return (CommandSource) this.playerMap.remove(((CommandSender) object).getName());
        } else if (object instanceof CommandSource) {
            return (CommandSource) this.playerMap.remove(((CommandSource) object).getSenderName());
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final CommandSource fromPlayer(Object object) {
        CommandSender sender;
        if (object instanceof CommandSender) {
            sender = (CommandSender) object;
        } else {
            if (!(object instanceof CommandSource)) {
                throw new IllegalArgumentException();
            }
            return (CommandSource) object;
        }

        Map map = this.playerMap;
        CommandSource player = (CommandSource) map.get(sender.getName());
        if (player == null || player.getHandle() != sender) {
            player = new CommandSenderImpl(this, sender);
            map.put(sender.getName(), player);
        }
        return player;
    }

    @Override
    public final Map getPlayerMap() {
        return this.playerMap;
    }

    static final private String[] encryptedStrings = decryptStringTable();
    static final private String[] decryptedStrings = new String[encryptedStrings.length];

    // looks up an entry of the string table and decodes it on first use
    static private String decryptString(int id, int seed, int offset) {
        int index = ((id - offset) ^ 0xFFFFCF64) & 0xFFFF;
        if (encryptedStrings[index] == null || encryptedStrings[index].isEmpty()) {
            return decryptedStrings[index] = "";
        }
        int mixed = seed - offset;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int key;
            switch (chars[0] & 0xFF) {
                case 0:
                    key = 251;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 188;
                    break;
                case 3:
                    key = 244;
                    break;
                case 4:
                    key = 123;
                    break;
                case 5:
                    key = 178;
                    break;
                case 6:
                    key = 173;
                    break;
                case 7:
                    key = 45;
                    break;
                case 8:
                    key = 136;
                    break;
                case 9:
                    key = 160;
                    break;
                case 10:
                    key = 156;
                    break;
                case 11:
                    key = 62;
                    break;
                case 12:
                    key = 124;
                    break;
                case 13:
                    key = 82;
                    break;
                case 14:
                    key = 180;
                    break;
                case 15:
                    key = 12;
                    break;
                case 16:
                    key = 199;
                    break;
                case 17:
                    key = 222;
                    break;
                case 18:
                    key = 61;
                    break;
                case 19:
                    key = 79;
                    break;
                case 20:
                    key = 165;
                    break;
                case 21:
                    key = 108;
                    break;
                case 22:
                    key = 38;
                    break;
                case 23:
                    key = 31;
                    break;
                case 24:
                    key = 153;
                    break;
                case 25:
                    key = 187;
                    break;
                case 26:
                    key = 70;
                    break;
                case 27:
                    key = 163;
                    break;
                case 28:
                    key = 51;
                    break;
                case 29:
                    key = 66;
                    break;
                case 30:
                    key = 120;
                    break;
                case 31:
                    key = 157;
                    break;
                case 32:
                    key = 211;
                    break;
                case 33:
                    key = 20;
                    break;
                case 34:
                    key = 21;
                    break;
                case 35:
                    key = 36;
                    break;
                case 36:
                    key = 200;
                    break;
                case 37:
                    key = 231;
                    break;
                case 38:
                    key = 18;
                    break;
                case 39:
                    key = 171;
                    break;
                case 40:
                    key = 64;
                    break;
                case 41:
                    key = 60;
                    break;
                case 42:
                    key = 189;
                    break;
                case 43:
                    key = 34;
                    break;
                case 44:
                    key = 89;
                    break;
                case 45:
                    key = 208;
                    break;
                case 46:
                    key = 195;
                    break;
                case 47:
                    key = 55;
                    break;
                case 48:
                    key = 102;
                    break;
                case 49:
                    key = 207;
                    break;
                case 50:
                    key = 107;
                    break;
                case 51:
                    key = 119;
                    break;
                case 52:
                    key = 145;
                    break;
                case 53:
                    key = 88;
                    break;
                case 54:
                    key = 229;
                    break;
                case 55:
                    key = 97;
                    break;
                case 56:
                    key = 230;
                    break;
                case 57:
                    key = 103;
                    break;
                case 58:
                    key = 73;
                    break;
                case 59:
                    key = 149;
                    break;
                case 60:
                    key = 183;
                    break;
                case 61:
                    key = 37;
                    break;
                case 62:
                    key = 46;
                    break;
                case 63:
                    key = 134;
                    break;
                case 64:
                    key = 203;
                    break;
                case 65:
                    key = 181;
                    break;
                case 66:
                    key = 44;
                    break;
                case 67:
                    key = 185;
                    break;
                case 68:
                    key = 202;
                    break;
                case 69:
                    key = 63;
                    break;
                case 70:
                    key = 94;
                    break;
                case 71:
                    key = 151;
                    break;
                case 72:
                    key = 17;
                    break;
                case 73:
                    key = 49;
                    break;
                case 74:
                    key = 182;
                    break;
                case 75:
                    key = 184;
                    break;
                case 76:
                    key = 121;
                    break;
                case 77:
                    key = 255;
                    break;
                case 78:
                    key = 186;
                    break;
                case 79:
                    key = 10;
                    break;
                case 80:
                    key = 212;
                    break;
                case 81:
                    key = 90;
                    break;
                case 82:
                    key = 14;
                    break;
                case 83:
                    key = 226;
                    break;
                case 84:
                    key = 3;
                    break;
                case 85:
                    key = 80;
                    break;
                case 86:
                    key = 26;
                    break;
                case 87:
                    key = 75;
                    break;
                case 88:
                    key = 148;
                    break;
                case 89:
                    key = 74;
                    break;
                case 90:
                    key = 250;
                    break;
                case 91:
                    key = 59;
                    break;
                case 92:
                    key = 128;
                    break;
                case 93:
                    key = 101;
                    break;
                case 94:
                    key = 253;
                    break;
                case 95:
                    key = 126;
                    break;
                case 96:
                    key = 246;
                    break;
                case 97:
                    key = 29;
                    break;
                case 98:
                    key = 41;
                    break;
                case 99:
                    key = 65;
                    break;
                case 100:
                    key = 138;
                    break;
                case 101:
                    key = 13;
                    break;
                case 102:
                    key = 150;
                    break;
                case 103:
                    key = 116;
                    break;
                case 104:
                    key = 8;
                    break;
                case 105:
                    key = 254;
                    break;
                case 106:
                    key = 53;
                    break;
                case 107:
                    key = 172;
                    break;
                case 108:
                    key = 252;
                    break;
                case 109:
                    key = 23;
                    break;
                case 110:
                    key = 27;
                    break;
                case 111:
                    key = 168;
                    break;
                case 112:
                    key = 232;
                    break;
                case 113:
                    key = 19;
                    break;
                case 114:
                    key = 5;
                    break;
                case 115:
                    key = 174;
                    break;
                case 116:
                    key = 111;
                    break;
                case 117:
                    key = 235;
                    break;
                case 118:
                    key = 98;
                    break;
                case 119:
                    key = 87;
                    break;
                case 120:
                    key = 115;
                    break;
                case 121:
                    key = 71;
                    break;
                case 122:
                    key = 248;
                    break;
                case 123:
                    key = 30;
                    break;
                case 124:
                    key = 9;
                    break;
                case 125:
                    key = 209;
                    break;
                case 126:
                    key = 69;
                    break;
                case 127:
                    key = 39;
                    break;
                case 128:
                    key = 2;
                    break;
                case 129:
                    key = 217;
                    break;
                case 130:
                    key = 118;
                    break;
                case 131:
                    key = 58;
                    break;
                case 132:
                    key = 129;
                    break;
                case 133:
                    key = 170;
                    break;
                case 134:
                    key = 106;
                    break;
                case 135:
                    key = 220;
                    break;
                case 136:
                    key = 206;
                    break;
                case 137:
                    key = 104;
                    break;
                case 138:
                    key = 54;
                    break;
                case 139:
                    key = 78;
                    break;
                case 140:
                    key = 100;
                    break;
                case 141:
                    key = 52;
                    break;
                case 142:
                    key = 42;
                    break;
                case 143:
                    key = 205;
                    break;
                case 144:
                    key = 201;
                    break;
                case 145:
                    key = 91;
                    break;
                case 146:
                    key = 35;
                    break;
                case 147:
                    key = 99;
                    break;
                case 148:
                    key = 144;
                    break;
                case 149:
                    key = 110;
                    break;
                case 150:
                    key = 242;
                    break;
                case 151:
                    key = 140;
                    break;
                case 152:
                    key = 216;
                    break;
                case 153:
                    key = 155;
                    break;
                case 154:
                    key = 6;
                    break;
                case 155:
                    key = 127;
                    break;
                case 156:
                    key = 83;
                    break;
                case 157:
                    key = 142;
                    break;
                case 158:
                    key = 95;
                    break;
                case 159:
                    key = 158;
                    break;
                case 160:
                    key = 56;
                    break;
                case 161:
                    key = 161;
                    break;
                case 162:
                    key = 179;
                    break;
                case 163:
                    key = 43;
                    break;
                case 164:
                    key = 130;
                    break;
                case 165:
                    key = 224;
                    break;
                case 166:
                    key = 16;
                    break;
                case 167:
                    key = 214;
                    break;
                case 168:
                    key = 213;
                    break;
                case 169:
                    key = 169;
                    break;
                case 170:
                    key = 197;
                    break;
                case 171:
                    key = 24;
                    break;
                case 172:
                    key = 245;
                    break;
                case 173:
                    key = 11;
                    break;
                case 174:
                    key = 47;
                    break;
                case 175:
                    key = 164;
                    break;
                case 176:
                    key = 0;
                    break;
                case 177:
                    key = 40;
                    break;
                case 178:
                    key = 162;
                    break;
                case 179:
                    key = 204;
                    break;
                case 180:
                    key = 191;
                    break;
                case 181:
                    key = 152;
                    break;
                case 182:
                    key = 143;
                    break;
                case 183:
                    key = 166;
                    break;
                case 184:
                    key = 68;
                    break;
                case 185:
                    key = 159;
                    break;
                case 186:
                    key = 139;
                    break;
                case 187:
                    key = 137;
                    break;
                case 188:
                    key = 86;
                    break;
                case 189:
                    key = 218;
                    break;
                case 190:
                    key = 192;
                    break;
                case 191:
                    key = 131;
                    break;
                case 192:
                    key = 92;
                    break;
                case 193:
                    key = 223;
                    break;
                case 194:
                    key = 132;
                    break;
                case 195:
                    key = 233;
                    break;
                case 196:
                    key = 249;
                    break;
                case 197:
                    key = 4;
                    break;
                case 198:
                    key = 32;
                    break;
                case 199:
                    key = 239;
                    break;
                case 200:
                    key = 236;
                    break;
                case 201:
                    key = 177;
                    break;
                case 202:
                    key = 198;
                    break;
                case 203:
                    key = 228;
                    break;
                case 204:
                    key = 190;
                    break;
                case 205:
                    key = 227;
                    break;
                case 206:
                    key = 146;
                    break;
                case 207:
                    key = 237;
                    break;
                case 208:
                    key = 114;
                    break;
                case 209:
                    key = 225;
                    break;
                case 210:
                    key = 15;
                    break;
                case 211:
                    key = 48;
                    break;
                case 212:
                    key = 85;
                    break;
                case 213:
                    key = 117;
                    break;
                case 214:
                    key = 76;
                    break;
                case 215:
                    key = 113;
                    break;
                case 216:
                    key = 25;
                    break;
                case 217:
                    key = 241;
                    break;
                case 218:
                    key = 147;
                    break;
                case 219:
                    key = 67;
                    break;
                case 220:
                    key = 141;
                    break;
                case 221:
                    key = 96;
                    break;
                case 222:
                    key = 175;
                    break;
                case 223:
                    key = 72;
                    break;
                case 224:
                    key = 125;
                    break;
                case 225:
                    key = 112;
                    break;
                case 226:
                    key = 33;
                    break;
                case 227:
                    key = 243;
                    break;
                case 228:
                    key = 28;
                    break;
                case 229:
                    key = 109;
                    break;
                case 230:
                    key = 215;
                    break;
                case 231:
                    key = 154;
                    break;
                case 232:
                    key = 219;
                    break;
                case 233:
                    key = 176;
                    break;
                case 234:
                    key = 167;
                    break;
                case 235:
                    key = 196;
                    break;
                case 236:
                    key = 1;
                    break;
                case 237:
                    key = 50;
                    break;
                case 238:
                    key = 247;
                    break;
                case 239:
                    key = 221;
                    break;
                case 240:
                    key = 193;
                    break;
                case 241:
                    key = 133;
                    break;
                case 242:
                    key = 81;
                    break;
                case 243:
                    key = 57;
                    break;
                case 244:
                    key = 77;
                    break;
                case 245:
                    key = 84;
                    break;
                case 246:
                    key = 93;
                    break;
                case 247:
                    key = 210;
                    break;
                case 248:
                    key = 105;
                    break;
                case 249:
                    key = 135;
                    break;
                case 250:
                    key = 234;
                    break;
                case 251:
                    key = 22;
                    break;
                case 252:
                    key = 238;
                    break;
                case 253:
                    key = 194;
                    break;
                case 254:
                    key = 7;
                    break;
                default:
                    key = 240;
                    break;
            }

            int evenKey = (mixed & 0xFF) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xFFFF) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] = (char) (chars[pos] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xFF;
                }
            }

            decryptedStrings[index] = (new String(chars)).intern();
        }
        return decryptedStrings[index];
    }

    // unpacks the two packed blocks of the string table
    private static String[] decryptStringTable() {
        String[] table = new String[9];
        int count = decodeChunks(table, 0, "", '\u0017', 9);
        decodeChunks(table, count, "", '\u0019', 115);
        return table;
    }

    // each chunk is followed by the length of the next one
    private static int decodeChunks(String[] table, int count, String packed, int chunkLength, int key) {
        int length = packed.length();
        if (length == 0) {
            return count;
        }
        int pos = -1;
        do {
            pos++;
            char[] chars = packed.substring(pos, pos + chunkLength).toCharArray();
            int idx = 0;
            do {
                int mask;
                switch (idx % 7) {
                    case 0:
                        mask = 54;
                        break;
                    case 1:
                        mask = 62;
                        break;
                    case 2:
                        mask = 52;
                        break;
                    case 3:
                        mask = 86;
                        break;
                    case 4:
                        mask = 28;
                        break;
                    case 5:
                        mask = 94;
                        break;
                    default:
                        mask = 66;
                        break;
                }
                chars[idx] = (char) (chars[idx] ^ (key ^ mask));
                idx++;
            } while (idx < chars.length);
            table[count++] = new String(chars);
            pos += chunkLength;
            if (pos < length) {
                chunkLength = packed.charAt(pos);
            }
        } while (pos < length);
        return count;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    public static final void setArguments(String... arguments) {
        argv = arguments;
    }

    public static final String[] getArguments() {
        return argv;
    }

    private static transient String[] argv = null;
    protected static transient String placeholderText = "";
    protected static transient String placeholderTextAlt = "";

}
