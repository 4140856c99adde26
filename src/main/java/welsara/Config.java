package welsara;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

final class Config {
    private transient String serverId;
    private final transient String username;
    private final transient int purgeDays;
    private transient int cacheTime;

    private final transient boolean sslEnabled;
    private transient String locale;
    private final transient int timeout;

    private final transient long connectTimeout; // ms
    private final transient long readTimeout; // ms
    private final transient boolean autoCommit;

    private final transient String tablePrefix;
    private final transient String tableBans;
    private final transient String tableMutes;
    private final transient String tableKicks;
    private final transient String tableWarnings;
    private final transient String tableHistory;
    private final transient String tableStaff;

    private transient String serverName;
    private final transient String[] serverTags;

    private final transient String[] mutedCommandPrefixes;

    private final transient boolean debugEnabled;
    private final transient boolean broadcastEnabled;
    private final transient String broadcastFormat;
    private final transient String[] ignoredWorlds;
    private final transient boolean checkUpdates;
    private final transient boolean purgeEnabled;
    private final transient boolean caseSensitive;
    private final transient boolean logEnabled;
    private final transient int retryLimit;
    private final transient boolean geoEnabled;
    private final transient boolean permissionsEnabled;
    private final transient boolean muteChatEnabled;
    private final transient boolean templatesEnabled;
    private transient boolean announcementsOn;
    private final transient String defaultReason;
    private final transient String[] blockedWords;
    private final transient String[] allowedCommands;
    private final transient boolean ipBanEnabled;
    private final transient String[] aliasCommands;
    private final transient String[] whitelist;
    private final transient String[] adminNames;
    private final transient String serverScope;
    private final transient String currencySymbol;
    private final transient boolean asyncEnabled;
    private final transient String datePattern;
    private final transient boolean uuidMode;
    private final transient String timeZone;
    private final transient String timeFormat;
    private final transient String sqlDriver;
    private final transient String sqlUrl;

    private final transient String[] mutedCommands;
    private final transient String[] lockedCommandPrefixes;
    private final transient String[] lockedCommands;
    private final transient String messageTemplate;
    private final transient boolean metricsEnabled;
    private final transient boolean silentMode;
    private final transient boolean warnOnJoin;
    private final transient boolean kickOnBan;
    private final transient boolean syncEnabled;
    private final transient boolean verbose;
    private final transient int cacheSize;
    private final transient int cacheTtl;
    private final transient int maxRetries;
    private final transient int batchSize;
    private transient boolean dryRun;
    private final transient boolean preloadEnabled;
    private final transient boolean strictMode;
    private transient boolean permissionHookEnabled;
    private final transient int timeoutMillis;
    private final transient boolean requireConfirm;
    private final transient boolean hideIps;
    private final transient long reconnectDelay;
    private final transient int loginDelay;
    private final transient boolean notifyStaff;
    private final transient boolean remoteEnabled;
    private final transient boolean deleteOnExpire;
    private final transient boolean broadcastOnLog;
    private final transient boolean showHistory;
    private final transient boolean lenientParsing;
    private final transient boolean compressed;
    private final transient boolean randomizeKeys;
    private final transient TimedEntry[] servers;
    private final transient Set ignoredAccounts;
    private final transient String[] playerNames;
    private final transient String[] groupNames;
    private final transient int rateLimit;
    private final transient int maxRows;
    private final transient boolean offlineAllowed;
    private final transient boolean mirrorEnabled;
    private final transient boolean autoReload;
    private final transient long cacheExpiry;
    private final transient boolean debugLog;
    private final transient boolean redisEnabled;
    private final transient boolean multiServer;
    private final transient boolean tlsVerify;
    private final transient boolean enabledGlobal;
    private final transient boolean experimental;

    private final transient PluginHost host;
    private final transient ResourceHandler resources;
    protected static final transient ArrayHelper HELPER;
    private static final transient String[] ENCODED_STRINGS;
    private static final transient String[] STRING_CACHE;
    protected static transient String emptyText = "";

    // Unpacks the length-prefixed string blobs; each character is XOR-ed with the blob key and a rotating mask.
    static {
        String[] table = new String[155];
        int count = 0;
        String blob = "";
        int blobLength = ""
                .length();
        int partLength = '\u0088';
        int key = 5;
        boolean secondBlob = false;
        int pos = -1;
        while (true) {
            if (blobLength > 0) {
            pos++;
            char[] chars = blob.substring(pos, pos + partLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 65;
                        break;
                    case 1:
                        mask = 88;
                        break;
                    case 2:
                        mask = 119;
                        break;
                    case 3:
                        mask = 7;
                        break;
                    case 4:
                        mask = 8;
                        break;
                    case 5:
                        mask = 87;
                        break;
                    default:
                        mask = 123;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            table[count++] = new String(chars);
            if ((pos += partLength) < blobLength) {
                partLength = blob.charAt(pos);
                continue;
            }
            }
            if (secondBlob) {
                break;
            }
            blob = "";
            blobLength = ""
                    .length();
            partLength = '\u0017';
            pos = -1;
            key = 102;
            secondBlob = true;
        }
        ENCODED_STRINGS = table;
        STRING_CACHE = new String[155];
        HELPER = new ArrayHelper(null);
    }


    //          //////       GETTERS       //////

    public final int getRetryCount() {
        return this.cacheTime;
    }

    public final void setRetryCount(int retryCount) {
        this.cacheTime = retryCount;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public final String getServerId() {
        return this.serverId;
    }

    public final void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public final String getLocale() {
        return this.locale;
    }

    public final void setLocale(String locale) {
        this.locale = locale;
    }

    public final String getTablePrefix() {
        return this.tablePrefix;
    }

    public final String getTableMutes() {
        return this.tableMutes;
    }

    public final String getTableBans() {
        return this.tableBans;
    }

    public final String getTableKicks() {
        return this.tableKicks;
    }

    public final String getTableWarnings() {
        return this.tableWarnings;
    }

    public final String getTableHistory() {
        return this.tableHistory;
    }

    public final String getTableStaff() {
        return this.tableStaff;
    }

    public final String[] getServerTags() {
        return this.serverTags;
    }

    public final int getRetryLimit() {
        return this.retryLimit;
    }

    public final int getPoolMaxSize() {
        return this.timeout;
    }

    public final long getConnectionTimeout() {
        return this.connectTimeout;
    }

    public final long getMaxLifetime() {
        return this.readTimeout;
    }

    public final boolean isAutoCommit() {
        return this.autoCommit;
    }

    public final boolean isSslEnabled() {
        return this.sslEnabled;
    }

    public final String[] getMutedCommandPrefixes() {
        return this.mutedCommandPrefixes;
    }

    public final String[] getMutedCommands() {
        return this.mutedCommands;
    }

    public final String[] getLockedCommandPrefixes() {
        return this.lockedCommandPrefixes;
    }

    public final String[] getLockedCommands() {
        return this.lockedCommands;
    }

    public final boolean isBroadcastEnabled() {
        return this.broadcastEnabled;
    }

    public final String getBroadcastFormat() {
        return this.broadcastFormat;
    }

    public final String[] getIgnoredWorlds() {
        return this.ignoredWorlds;
    }

    public final boolean isCheckUpdates() {
        return this.checkUpdates;
    }

    public final boolean isPurgeEnabled() {
        return this.purgeEnabled;
    }

    public final boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    public final boolean isLogEnabled() {
        return this.logEnabled;
    }

    public final int getPurgeDays() {
        return this.purgeDays;
    }

    public final boolean isGeoEnabled() {
        return this.geoEnabled;
    }

    public final boolean isPermissionsEnabled() {
        return this.permissionsEnabled;
    }

    public final boolean isMuteChatEnabled() {
        return this.muteChatEnabled;
    }

    public final boolean isTemplatesEnabled() {
        return this.templatesEnabled;
    }

    public final boolean isAnnouncementsOn() {
        return this.announcementsOn;
    }

    public final void setAnnouncementsOn(boolean announcementsOn) {
        this.announcementsOn = announcementsOn;
    }

    public final String getDefaultReason() {
        return this.defaultReason;
    }

    public final String[] getBlockedWords() {
        return this.blockedWords;
    }

    public final String[] getAllowedCommands() {
        return this.allowedCommands;
    }

    public final boolean isIpBanEnabled() {
        return this.ipBanEnabled;
    }

    public final String[] getAliasCommands() {
        return this.aliasCommands;
    }

    public final String[] getWhitelist() {
        return this.whitelist;
    }

    public final String[] getAdminNames() {
        return this.adminNames;
    }

    public final String getServerScope() {
        return this.serverScope;
    }

    public final String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public final boolean isAsyncEnabled() {
        return this.asyncEnabled;
    }

    public final String getDatePattern() {
        return this.datePattern;
    }

    public final boolean isUuidMode() {
        return this.uuidMode;
    }

    public final String getTimeZone() {
        return this.timeZone;
    }

    public final String getTimeFormat() {
        return this.timeFormat;
    }

    public final String getSqlDriver() {
        return this.sqlDriver;
    }

    public final String getSqlUrl() {
        return this.sqlUrl;
    }

    public final String getMessageTemplate() {
        return this.messageTemplate;
    }

    public final boolean isMetricsEnabled() {
        return this.metricsEnabled;
    }

    public final boolean isSilentMode() {
        return this.silentMode;
    }

    public final boolean isWarnOnJoin() {
        return this.warnOnJoin;
    }

    public final boolean isKickOnBan() {
        return this.kickOnBan;
    }

    public final boolean isSyncEnabled() {
        return this.syncEnabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final int getCacheTtl() {
        return this.cacheTtl;
    }

    public final int getMaxRetries() {
        return this.maxRetries;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public final boolean isDryRun() {
        return this.dryRun;
    }

    public final void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public final boolean isPreloadEnabled() {
        return this.preloadEnabled;
    }

    public final boolean isStrictMode() {
        return this.strictMode;
    }

    public final boolean isPermissionHookEnabled() {
        return this.permissionHookEnabled;
    }

    /**
     * Turns the permission hook on or off.
     */
    public final void setPermissionHookEnabled(boolean enabled) {
        this.permissionHookEnabled = enabled;
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean isRequireConfirm() {
        return this.requireConfirm;
    }

    public final boolean isHideIps() {
        return this.hideIps;
    }

    public final long getReconnectDelay() {
        return this.reconnectDelay;
    }

    public final int getLoginDelay() {
        return this.loginDelay;
    }

    public final boolean isNotifyStaff() {
        return this.notifyStaff;
    }

    public final boolean isRemoteEnabled() {
        return this.remoteEnabled;
    }

    public final boolean isDeleteOnExpire() {
        return this.deleteOnExpire;
    }

    public final boolean isBroadcastOnLog() {
        return this.broadcastOnLog;
    }

    public final boolean isShowHistory() {
        return this.showHistory;
    }

    public final boolean isLenientParsing() {
        return this.lenientParsing;
    }

    public final boolean isCompressed() {
        return this.compressed;
    }

    public final boolean isRandomizeKeys() {
        return this.randomizeKeys;
    }

    public final TimedEntry[] getTemplates() {
        return this.servers;
    }

    public final Set getIgnoredAccounts() {
        return this.ignoredAccounts;
    }

    public final String[] getPlayerNames() {
        return this.playerNames;
    }

    public final String[] getGroupNames() {
        return this.groupNames;
    }

    public final int getRateLimit() {
        return this.rateLimit;
    }

    public final int getMaxRows() {
        return this.maxRows;
    }

    public final boolean isOfflineAllowed() {
        return this.offlineAllowed;
    }

    public final boolean isMirrorEnabled() {
        return this.mirrorEnabled;
    }

    public final boolean isAutoReload() {
        return this.autoReload;
    }

    public final long getCacheExpiry() {
        return this.cacheExpiry;
    }

    public final boolean isDebugLog() {
        return this.debugLog;
    }

    public final boolean isRedisEnabled() {
        return this.redisEnabled;
    }

    public final boolean isMultiServer() {
        return this.multiServer;
    }

    public final boolean isTlsVerify() {
        return this.tlsVerify;
    }

    public final boolean isEnabledGlobal() {
        return this.enabledGlobal;
    }

    public final boolean isExperimental() {
        return this.experimental;
    }


    //          //////       FUNCTIONS       //////

    public final Pair loadServerIdentity() {
        DebugLogger debug = this.host.getPluginByClass(DebugLogger.class);

        String serverName = this.resources.getString(
                decode(-29470, -20910, -32), decode(-29666, -30964, -249));

        if (StringHelpers.isBlank(serverName)) {
            debug.log(decode(-29717, 15432, -384) + serverName + decode(-29760, -19878, -358));
            serverName = decode(-29586, -30884, -169);
        }
        String uuid = StringHelpers.replace(UUID.randomUUID().toString(), "", "", false, 4, null);


        File file = new File(this.host.getDataFolder(), decode(-29393, 6479, -156));

        try {
            boolean needSave = !file.exists();
            ResourceHandler cfg = this.host.loadSettingsFile(file).self();

            String storedId = cfg.getString(decode(-29817, 26553, -424), null);
            if (storedId == null || storedId.length() != 32) {
                needSave = true;
            } else {
                // a valid stored id is reused
                uuid = storedId;
                debug.log(100, decode(-29443, 330, -118));
            }

            if (needSave) {
                cfg.set(decode(-29701, 26669, -308), uuid);
                cfg.save();
            } else {
                debug.setActive(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            debug.setActive(false);
        }

        if (debug.allow(10)) {
            debug.log(decode(-29885, -6881, -461) + uuid + '\"');
        }

        return PairFactory.of(serverName, uuid);
    }

    public final String[] getStringList(String path, String[] defaults, SettingsSection query) {
        if (!query.contains(path)) {
            return Arrays.copyOf(defaults, defaults.length);
        }

        Collection collection = query.getList(path);
        return (String[]) collection.toArray(new String[0]);
    }

    public static final String[] getStringList$default(Config config, String path, String[] defaults, SettingsSection query, int flags, Object marker) {
        if ((flags & 4) != 0) {
            query = config.resources;
        }
        return config.getStringList(path, defaults, query);
    }

    public final PluginHost getPlugin() {
        return this.host;
    }

    public Config(PluginHost pluginHost, ResourceHandler cfg) {
        this.host = pluginHost;
        this.resources = cfg;

        DebugLogger debug = this.host.getPluginByClass(DebugLogger.class);
        debug.setConfig(this);

        this.cacheTime = this.resources.getInt(decode(-29560, -10692, -218), 0);
        this.debugEnabled = this.resources.getBoolean(decode(-29241, 3068, -14), false);

        String localeRaw = this.resources.getString(
                decode(-29777, 4609, -428),
                decode(-29687, -29385, -326));
        String locale = localeRaw.toLowerCase(Locale.ENGLISH);
        if (StringHelpers.startsWith(locale, decode(-29848, 22592, -480), false, 2, null)) {
            locale = decode(-29719, 12326, -397);
        }
        this.locale = locale;


        String tablePrefix = this.resources.getString(
                decode(-29479, -1016, -257),
                decode(-29554, -7889, -330));

        PunishmentService handle = this.host.getPluginByClass(PunishmentService.class);
        handle.init(locale);


        String mutes = this.resources.getString(decode(-29330, -3801, -7), "");

        String bans = this.resources.getString(decode(-29711, -15771, -315), "");

        if (ObjectUtils.areEqual(locale, decode(-29792, -29490, -431))) {
            try {
                File compatConfigFile = new File(this.host.getDataFolder(), decode(-29260, -18091, -30));
                if (compatConfigFile.exists()) {
                    ResourceHandler compatConfig = this.host.loadSettingsFile(compatConfigFile).self();
                    String oldMuteTable = compatConfig.getString(
                            decode(-29615, -28096, -205), mutes);
                    mutes = oldMuteTable;
                    String oldBanTable = compatConfig.getString(
                            decode(-29648, -12520, -265), bans);
                    bans = oldBanTable;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.tablePrefix = tablePrefix;
        this.tableMutes = mutes;
        this.tableBans = bans;
        this.tableKicks = this.resources.getString(
                decode(-29648, 2554, -269), decode(-29859, -31157, -442));
        this.tableWarnings = this.resources.getString(
                decode(-29471, 23974, -95), decode(-29811, 30279, -372));

        String history = this.resources.getString(
                decode(-29404, 27437, -77), decode(-29466, -10307, -48));
        if (!ObjectUtils.areEqual(history, decode(-29802, -10643, -384))) {
            Set set = SetFactory.setOf(new String[]{decode(-29611, -28138, -213), decode(-29781, 28351, -351),
                    decode(-29673, -29371, -312), decode(-29576, -4761, -181)});
            if (set.contains(history.toLowerCase(Locale.ENGLISH))) {
                history = decode(-29773, -10614, -355);
            }
        }
        this.tableHistory = history;


        this.tableStaff = this.resources.getString(
                decode(-29651, -5295, -331), decode(-29434, -7577, -21));

        String defaultTag = decode(-29453, 9675, -33);
        String[] validTags = new String[]{
                defaultTag,
                decode(-29563, -10760, -175),
                decode(-29517, -2610, -186),
                decode(-29656, -9687, -338),
                decode(-29457, 2820, -54),
                decode(-29561, 27295, -169)
        };

        String[] serverTags = getStringList$default(this, decode(-29796, -5002, -362), Arrays.copyOf(validTags, validTags.length), null, 4, null);

        // the configured list is only used when it starts with the default tag
        if (serverTags.length == 0 || !ObjectUtils.areEqual(serverTags[0], defaultTag)) {
            serverTags = validTags;
        }

        this.serverTags = serverTags;

        if (Arrays.equals(serverTags, validTags)) {
            debug.log(decode(-29725, -27722, -382) + defaultTag + decode(-29434, -6198, -3));
        }

        this.retryLimit = this.resources.getInt(decode(-29693, 2424, -476), 1);
        this.timeout = this.resources.getInt(decode(-29826, 17139, -435), 10);

        this.connectTimeout = DurationUnit.parseMillis(
                this.resources.getString(decode(-29807, -8087, -478), decode(-29433, -12078, -19)),
                TimeUnit.SECONDS.toMillis(30L));

        this.readTimeout = DurationUnit.parseMillis(
                this.resources.getString(decode(-29454, 28602, -213), decode(-29816, -24360, -409)),
                TimeUnit.MINUTES.toMillis(1L));


        SettingsSection section = this.resources.named(decode(-29415, -18136, -94));
        List<TimedEntry> serverList = new ArrayList<>();
        if (section != null) {
            Iterable keys = section.getKeys(false);
            for (Object element : keys) {
                String key = (String) element;
                SettingsSection sub = section.named(key);
                if (sub != null) {
                    String name = sub.getString(decode(-29650, 12645, -417), decode(-29478, -20561, -240));
                    String rateStr = sub.getString(decode(-29427, -11091, -65), decode(-29417, 12003, -58));
                    String poolStr = sub.getString(decode(-29889, -26889, -500), decode(-29627, 11793, -268));

                    serverList.add(new TimedEntry(name,
                            DurationUnit.parseMillis(rateStr, 0L),
                            DurationUnit.parseMillis(poolStr, 0L)));
                }
            }
        }
        this.servers = serverList.toArray(new TimedEntry[0]);

        this.autoCommit = this.resources.getBoolean(decode(-29534, 27872, -163), true);
        this.sslEnabled = this.resources.getBoolean(decode(-29574, -14411, -192), true);


        String[] mutedList = getStringList$default(this, decode(-29419, -30476, -54),
                new String[]{decode(-29619, -32845, -250), decode(-29775, 26369, -421), decode(-29660, -25974, -346),
                decode(-29638, -13140, -251)}, null, 4, null);
        String[] mutedCopy = mutedList.clone();

        String[] mutedPrefixes = ArrayHelper.prefixEntries(HELPER, mutedList);
        String[] mutedExact = ArrayHelper.exactEntries(HELPER, mutedCopy);
        this.mutedCommandPrefixes = mutedPrefixes;
        this.mutedCommands = mutedExact;


        String[] lockedList = getStringList$default(this, decode(-29804, 11066, -407),
                new String[]{decode(-29849, -33075, -480), decode(-29619, 26525, -265)}, null, 4, null);
        String[] lockedCopy = lockedList.clone();

        String[] lockedPrefixes = ArrayHelper.prefixEntries(HELPER, lockedList);
        String[] lockedExact = ArrayHelper.exactEntries(HELPER, lockedCopy);

        this.lockedCommandPrefixes = lockedPrefixes;
        this.lockedCommands = lockedExact;

        this.broadcastEnabled = this.resources.getBoolean(decode(-29527, 8235, -146), true);

        this.broadcastFormat = this.resources.getString(
                decode(-29235, -21197, -10), decode(-29510, -1737, -88));

        this.ignoredWorlds = getStringList$default(this, decode(-29633, -18795, -248), new String[]{}, null, 4, null);

        this.checkUpdates = this.resources.getBoolean(decode(-29519, -25039, -135), false);

        this.purgeEnabled = this.resources.getBoolean(decode(-29480, -27946, -102));

        this.caseSensitive = this.resources.getBoolean(decode(-29708, 2520, -371), true);

        this.logEnabled = this.resources.getBoolean(decode(-29663, -20915, -237), true);

        this.purgeDays = this.resources.getInt(decode(-29581, 23087, -249), 9999999);

        this.geoEnabled = this.resources.getBoolean(decode(-29662, -29121, -230), true);

        this.permissionsEnabled = this.resources.getBoolean(decode(-29574, -15673, -201), false);

        this.muteChatEnabled = this.resources.getBoolean(decode(-29712, -3457, -293), false);

        this.templatesEnabled = this.resources.getBoolean(decode(-29678, 22393, -439), true);

        this.announcementsOn = this.resources.getBoolean(decode(-29607, -7140, -241), true);

        this.defaultReason = this.resources.getString(
                decode(-29258, -13310, -29), decode(-29795, 20554, -456));

        this.blockedWords = getStringList$default(this, decode(-29794, 27330, -430), new String[]{}, null, 4, null);

        this.allowedCommands = getStringList$default(this, decode(-29773, 12291, -433), new String[]{}, null, 4, null);

        this.ipBanEnabled = this.resources.getBoolean(decode(-29623, 28443, -270), false);

        this.aliasCommands = getStringList$default(this, decode(-29827, 12189, -491), new String[]{}, null, 4, null);

        this.whitelist = getStringList$default(this, decode(-29522, 30789, -152), new String[]{}, null, 4, null);

        this.adminNames = getStringList$default(this, decode(-29551, 7699, -143),
                new String[]{decode(-29719, -20836, -318), decode(-29745, -21729, -368), decode(-29394, 20844, -151), decode(-29645, 18641, -317), decode(-29624, 12411, -188)}, null, 4, null);

        this.serverScope = this.resources.getString(
                decode(-29637, 4467, -208), decode(-29330, 22288, -112));

        this.currencySymbol = this.resources.getString(
                decode(-29759, 3550, -347), decode(-29664, 24654, -443));

        this.asyncEnabled = this.resources.getBoolean(decode(-29461, -28234, -230), true);

        this.datePattern = this.resources.getString(
                decode(-29754, -24368, -403), decode(-29794, -10372, -390));

        this.uuidMode = this.resources.getBoolean(decode(-29677, 9120, -445), true);

        this.timeZone = this.resources.getString(
                decode(-29364, 12428, -38), decode(-29433, -7768, -209));

        this.sqlDriver = this.resources.getString(decode(-29727, 14818, -321), "");
        this.sqlUrl = this.resources.getString(decode(-29690, 11891, -265), "");

        this.timeFormat = this.resources.getString(
                decode(-29803, 17072, -446), decode(-29448, 24870, -227));

        this.messageTemplate = this.resources.getString(
                decode(-29875, 22327, -460), decode(-29606, -8410, -178));

        this.maxRetries = this.resources.getInt(decode(-29283, 22252, -55), 5);
        this.batchSize = this.resources.getInt(decode(-29605, -9164, -379), 30);

        this.metricsEnabled = this.resources.getBoolean(decode(-29725, -15492, -292), false);
        this.silentMode = this.resources.getBoolean(decode(-29659, -10638, -415), false);
        this.warnOnJoin = this.resources.getBoolean(decode(-29477, -23827, -102), false);

        this.cacheSize = this.resources.getInt(decode(-29767, -17433, -362), 1);

        this.kickOnBan = this.resources.getBoolean(decode(-29507, 17191, -287), true);

        this.syncEnabled = this.resources.getBoolean(decode(-29676, 22749, -346), false);

        this.cacheTtl = this.resources.getInt(decode(-29832, -32745, -416), 5);
        this.verbose = this.resources.getBoolean(decode(-29566, -566, -155), false);

        this.dryRun = this.resources.getBoolean(decode(-29793, -30283, -448), true);
        this.preloadEnabled = this.resources.getBoolean(decode(-29486, -12708, -140), true);
        this.strictMode = this.resources.getBoolean(decode(-29346, -31310, -2), false);
        this.permissionHookEnabled = this.resources.getBoolean(decode(-29652, -7267, -253), false);

        if (this.host.getPlatform() == 0 && BukkitSide.INSTANCE.isPresent(decode(-29690, 4234, -281))) {
            debug.log(decode(-29472, -22871, -45));
            this.permissionHookEnabled = true;
        }

        this.timeoutMillis = this.resources.getInt(decode(-29832, -15831, -460), 12000);

        this.requireConfirm = this.resources.getBoolean(decode(-29385, -19421, -166), false);
        this.hideIps = this.resources.getBoolean(decode(-29567, 12755, -212), false);

        Pair identity = loadServerIdentity();
        this.serverId = (String) identity.getSecond();
        this.serverName = (String) identity.getFirst();

        this.username = this.resources.getString(decode(-29890, 9073, -455), "");
        this.mirrorEnabled = this.resources.getBoolean(decode(-29775, -5837, -412), true);
        this.autoReload = this.resources.getBoolean(decode(-29403, -24577, -23), true);
        this.reconnectDelay = this.resources.getLong(decode(-29623, 3959, -304), 20L);
        this.loginDelay = this.resources.getInt(decode(-29752, -12311, -411), 5);
        this.notifyStaff = this.resources.getBoolean(decode(-29442, -29670, -92), true);
        this.remoteEnabled = this.resources.getBoolean(decode(-29522, 3582, -99), true);
        this.deleteOnExpire = this.resources.getBoolean(decode(-29483, 6274, -43), true);
        this.broadcastOnLog = this.resources.getBoolean(decode(-29727, -3635, -493), false);
        this.showHistory = this.resources.getBoolean(decode(-29449, 1870, -75), true);
        this.experimental = this.resources.getBoolean(decode(-29422, -6818, -62), false);
        this.compressed = this.resources.getBoolean(decode(-29586, 21497, -252), true);
        this.randomizeKeys = this.resources.getBoolean(decode(-29641, 19897, -251), true);

        String[] ignored = getStringList$default(this, decode(-29723, 10779, -408), new String[0], null, 4, null);
        List<String> loweredIgnored = new ArrayList<>(ignored.length);
        for (String entry : ignored) {
            loweredIgnored.add(entry.toLowerCase());
        }
        this.ignoredAccounts = CollectionConversions.toSet(loweredIgnored);

        String[] players = getStringList$default(this, decode(-29686, 1534, -249), new String[]{decode(-29739, 6800, -383)}, null, 4, null);
        List<String> loweredPlayers = new ArrayList<>(players.length);
        for (String entry : players) {
            loweredPlayers.add(entry.toLowerCase());
        }
        this.playerNames = loweredPlayers.toArray(new String[0]);

        String[] groups = getStringList$default(this, decode(-29830, -7927, -430), new String[0], null, 4, null);
        List<String> loweredGroups = new ArrayList<>(groups.length);
        for (String entry : groups) {
            loweredGroups.add(entry.toLowerCase());
        }
        this.groupNames = loweredGroups.toArray(new String[0]);

        this.offlineAllowed = this.resources.getBoolean(decode(-29786, -17807, -451), true);
        this.maxRows = this.resources.getInt(decode(-29344, -163, -6), 10);
        this.debugLog = this.resources.getBoolean(decode(-29332, 13011, -19), false);
        this.multiServer = this.resources.getBoolean(decode(-29718, -5589, -366), false) && this.host.getPlatform() == 0;
        this.lenientParsing = this.resources.getBoolean(decode(-29511, 7784, -153), true);
        this.enabledGlobal = this.resources.getBoolean(decode(-29439, 21263, -53), false);
        this.cacheExpiry = DurationUnit.parseMillis(
                this.resources.getString(decode(-29556, -28634, -162), decode(-29334, -16438, -17)), 0L);
        PoolSettings.INSTANCE.setPoolSize(this.resources.getInt(decode(-29677, 19038, -437), 6));
        this.rateLimit = this.resources.getInt(decode(-29303, -22553, -80), 32);
        this.redisEnabled = this.resources.getBoolean(decode(-29614, -8161, -267), false);
        this.tlsVerify = this.resources.getBoolean(decode(-29289, -9602, -54), false);

        if (this.multiServer) {
            this.host.getLogger().warning(decode(-29729, 26292, -413));
        }
        if (this.tlsVerify) {
            this.host.getLogger().warning(decode(-29519, 22592, -195));
        }

        if (debug.isEnabled()) {
            CharSequence serverInfo = TextJoiner.concat(Arrays.toString(this.servers),
                    new StringBuilder().append(decode(-29456, -12686, -35))
                            .append(Arrays.toString(mutedPrefixes))
                            .append(Arrays.toString(lockedPrefixes)).toString());
            debug.log(TextJoiner.concat(serverInfo,
                    new StringBuilder().append(decode(-29659, -10047, -311))
                            .append(Arrays.toString(this.whitelist)).toString()));
        }
    }

    public Config(PluginHost pluginHost, ResourceHandler cfg, int flags, ConstructorMarker marker) {
        this(pluginHost, (flags & 2) != 0 ? pluginHost.getSettingsFile() : cfg);
    }

    // Decodes and caches an entry of the unpacked string table.
    private static final String decode(int a, int b, int c) {
        int index = ((a - c) ^ 0xffff8d5d) & 0xffff;
        if (ENCODED_STRINGS[index] == null || ENCODED_STRINGS[index].isEmpty()) {
            return STRING_CACHE[index] = "";
        }
        int seed = b - c;
        if (STRING_CACHE[index] == null) {
            char[] cs = ENCODED_STRINGS[index].toCharArray();
            int shift;
            switch (cs[0] & 0xff) {
                case 0: shift = 204; break;
                case 1: shift = 121; break;
                case 2: shift = 58; break;
                case 3: shift = 222; break;
                case 4: shift = 44; break;
                case 5: shift = 224; break;
                case 6: shift = 176; break;
                case 7: shift = 205; break;
                case 8: shift = 132; break;
                case 9: shift = 33; break;
                case 10: shift = 65; break;
                case 11: shift = 139; break;
                case 12: shift = 84; break;
                case 13: shift = 181; break;
                case 14: shift = 34; break;
                case 15: shift = 2; break;
                case 16: shift = 120; break;
                case 17: shift = 1; break;
                case 18: shift = 112; break;
                case 19: shift = 169; break;
                case 20: shift = 161; break;
                case 21: shift = 212; break;
                case 22: shift = 210; break;
                case 23: shift = 45; break;
                case 24: shift = 207; break;
                case 25: shift = 235; break;
                case 26: shift = 163; break;
                case 27: shift = 55; break;
                case 28: shift = 38; break;
                case 29: shift = 40; break;
                case 30: shift = 73; break;
                case 31: shift = 157; break;
                case 32: shift = 53; break;
                case 33: shift = 41; break;
                case 34: shift = 227; break;
                case 35: shift = 196; break;
                case 36: shift = 124; break;
                case 37: shift = 225; break;
                case 38: shift = 192; break;
                case 39: shift = 64; break;
                case 40: shift = 236; break;
                case 41: shift = 164; break;
                case 42: shift = 43; break;
                case 43: shift = 19; break;
                case 44: shift = 71; break;
                case 45: shift = 223; break;
                case 46: shift = 6; break;
                case 47: shift = 51; break;
                case 48: shift = 178; break;
                case 49: shift = 102; break;
                case 50: shift = 142; break;
                case 51: shift = 103; break;
                case 52: shift = 94; break;
                case 53: shift = 231; break;
                case 54: shift = 118; break;
                case 55: shift = 239; break;
                case 56: shift = 17; break;
                case 57: shift = 175; break;
                case 58: shift = 229; break;
                case 59: shift = 183; break;
                case 60: shift = 197; break;
                case 61: shift = 76; break;
                case 62: shift = 143; break;
                case 63: shift = 214; break;
                case 64: shift = 156; break;
                case 65: shift = 32; break;
                case 66: shift = 92; break;
                case 67: shift = 9; break;
                case 68: shift = 36; break;
                case 69: shift = 23; break;
                case 70: shift = 133; break;
                case 71: shift = 48; break;
                case 72: shift = 243; break;
                case 73: shift = 5; break;
                case 74: shift = 255; break;
                case 75: shift = 0; break;
                case 76: shift = 182; break;
                case 77: shift = 7; break;
                case 78: shift = 202; break;
                case 79: shift = 31; break;
                case 80: shift = 56; break;
                case 81: shift = 30; break;
                case 82: shift = 233; break;
                case 83: shift = 97; break;
                case 84: shift = 246; break;
                case 85: shift = 186; break;
                case 86: shift = 18; break;
                case 87: shift = 187; break;
                case 88: shift = 26; break;
                case 89: shift = 206; break;
                case 90: shift = 160; break;
                case 91: shift = 87; break;
                case 92: shift = 4; break;
                case 93: shift = 24; break;
                case 94: shift = 49; break;
                case 95: shift = 35; break;
                case 96: shift = 159; break;
                case 97: shift = 63; break;
                case 98: shift = 123; break;
                case 99: shift = 25; break;
                case 100: shift = 180; break;
                case 101: shift = 174; break;
                case 102: shift = 237; break;
                case 103: shift = 230; break;
                case 104: shift = 90; break;
                case 105: shift = 28; break;
                case 106: shift = 198; break;
                case 107: shift = 3; break;
                case 108: shift = 252; break;
                case 109: shift = 213; break;
                case 110: shift = 108; break;
                case 111: shift = 93; break;
                case 112: shift = 109; break;
                case 113: shift = 122; break;
                case 114: shift = 116; break;
                case 115: shift = 111; break;
                case 116: shift = 13; break;
                case 117: shift = 99; break;
                case 118: shift = 208; break;
                case 119: shift = 77; break;
                case 120: shift = 10; break;
                case 121: shift = 251; break;
                case 122: shift = 104; break;
                case 123: shift = 165; break;
                case 124: shift = 110; break;
                case 125: shift = 226; break;
                case 126: shift = 127; break;
                case 127: shift = 242; break;
                case 128: shift = 20; break;
                case 129: shift = 89; break;
                case 130: shift = 248; break;
                case 131: shift = 52; break;
                case 132: shift = 191; break;
                case 133: shift = 11; break;
                case 134: shift = 8; break;
                case 135: shift = 168; break;
                case 136: shift = 247; break;
                case 137: shift = 37; break;
                case 138: shift = 125; break;
                case 139: shift = 215; break;
                case 140: shift = 155; break;
                case 141: shift = 218; break;
                case 142: shift = 201; break;
                case 143: shift = 138; break;
                case 144: shift = 117; break;
                case 145: shift = 39; break;
                case 146: shift = 115; break;
                case 147: shift = 119; break;
                case 148: shift = 21; break;
                case 149: shift = 216; break;
                case 150: shift = 149; break;
                case 151: shift = 91; break;
                case 152: shift = 130; break;
                case 153: shift = 249; break;
                case 154: shift = 114; break;
                case 155: shift = 170; break;
                case 156: shift = 134; break;
                case 157: shift = 54; break;
                case 158: shift = 221; break;
                case 159: shift = 171; break;
                case 160: shift = 217; break;
                case 161: shift = 50; break;
                case 162: shift = 86; break;
                case 163: shift = 199; break;
                case 164: shift = 158; break;
                case 165: shift = 145; break;
                case 166: shift = 129; break;
                case 167: shift = 185; break;
                case 168: shift = 106; break;
                case 169: shift = 136; break;
                case 170: shift = 200; break;
                case 171: shift = 88; break;
                case 172: shift = 70; break;
                case 173: shift = 107; break;
                case 174: shift = 254; break;
                case 175: shift = 66; break;
                case 176: shift = 147; break;
                case 177: shift = 82; break;
                case 178: shift = 153; break;
                case 179: shift = 67; break;
                case 180: shift = 83; break;
                case 181: shift = 74; break;
                case 182: shift = 59; break;
                case 183: shift = 220; break;
                case 184: shift = 167; break;
                case 185: shift = 172; break;
                case 186: shift = 62; break;
                case 187: shift = 177; break;
                case 188: shift = 79; break;
                case 189: shift = 78; break;
                case 190: shift = 203; break;
                case 191: shift = 166; break;
                case 192: shift = 250; break;
                case 193: shift = 101; break;
                case 194: shift = 148; break;
                case 195: shift = 128; break;
                case 196: shift = 195; break;
                case 197: shift = 141; break;
                case 198: shift = 189; break;
                case 199: shift = 61; break;
                case 200: shift = 146; break;
                case 201: shift = 209; break;
                case 202: shift = 228; break;
                case 203: shift = 151; break;
                case 204: shift = 190; break;
                case 205: shift = 240; break;
                case 206: shift = 245; break;
                case 207: shift = 193; break;
                case 208: shift = 232; break;
                case 209: shift = 188; break;
                case 210: shift = 154; break;
                case 211: shift = 72; break;
                case 212: shift = 80; break;
                case 213: shift = 22; break;
                case 214: shift = 29; break;
                case 215: shift = 173; break;
                case 216: shift = 96; break;
                case 217: shift = 253; break;
                case 218: shift = 184; break;
                case 219: shift = 135; break;
                case 220: shift = 241; break;
                case 221: shift = 238; break;
                case 222: shift = 46; break;
                case 223: shift = 113; break;
                case 224: shift = 75; break;
                case 225: shift = 81; break;
                case 226: shift = 234; break;
                case 227: shift = 126; break;
                case 228: shift = 219; break;
                case 229: shift = 137; break;
                case 230: shift = 95; break;
                case 231: shift = 12; break;
                case 232: shift = 100; break;
                case 233: shift = 68; break;
                case 234: shift = 98; break;
                case 235: shift = 211; break;
                case 236: shift = 179; break;
                case 237: shift = 14; break;
                case 238: shift = 42; break;
                case 239: shift = 131; break;
                case 240: shift = 244; break;
                case 241: shift = 47; break;
                case 242: shift = 140; break;
                case 243: shift = 150; break;
                case 244: shift = 194; break;
                case 245: shift = 162; break;
                case 246: shift = 15; break;
                case 247: shift = 144; break;
                case 248: shift = 60; break;
                case 249: shift = 105; break;
                case 250: shift = 16; break;
                case 251: shift = 152; break;
                case 252: shift = 57; break;
                case 253: shift = 69; break;
                case 254: shift = 27; break;
                default: shift = 85; break;
            }
            int evenKey = (seed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int j = 0; j < cs.length; j++) {
                if (j % 2 == 0) {
                    cs[j] = (char) (cs[j] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cs[j]) & 0xff;
                } else {
                    cs[j] = (char) (cs[j] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cs[j]) & 0xff;
                }
            }
            STRING_CACHE[index] = new String(cs).intern();
        }
        return STRING_CACHE[index];
    }
}
