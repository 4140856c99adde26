/*
 * Vets players as they join the server. At async pre-login it refuses names longer than 16
 * characters and queues a PlayerLoginTask on the DataSource with the player's UUID, address and
 * name; when debug is on, that step is timed and the milliseconds are logged. At login it can
 * record the name, UUID and address through the PunishmentService, depending on a permission
 * check. The constructor looks up the three service references from the PluginHost, and every
 * handler shares them. Each handler reads a guard array from FlagHolder.counters(), and whether
 * that array is null decides which branches run; log and kick text comes from a string table built
 * by the static initializer and decoded on first use.
 */
package welsara;

import java.net.InetAddress;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public final class LoginListener
implements PluginListener {
    /**
     * Punishment service looked up from the host in the constructor. Pre-login hands it to
     * PlayerLoginTask, login records the player through it, and denyLogin asks it to build the
     * kick message.
     */
    private final transient PunishmentService handle;
    /**
     * Settings service. It supplies the debug flag, the log sink for timings, the Config read for
     * the Redis and case-sensitivity options, and the handler that receives a
     * ToggleRuntimeException caught during pre-login.
     */
    private final transient Settings settings;
    /**
     * Queue that receives the PlayerLoginTask submitted during pre-login and the
     * BlockedLoginNotice submitted after a denial.
     */
    private final transient DataSource dataSource;
    /**
     * Plugin host. It supplies the other three services, the logger, the online and disabling
     * state checked at pre-login, and the CommandSource wrapper for a joining player.
     */
    private final transient PluginHost host;
    /**
     * Packed entries filled by the static initializer and read by decode() at the slot it computes
     * from its arguments.
     */
    private static final transient String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings. A slot stays null until decode() fills it, and after that
     * the stored String is returned without decoding again.
     */
    private static final transient String[] decodedStrings;
    protected static transient String marker = "";

    /**
     * Returns the reference fixed at construction; it is never reassigned because the field is
     * final.
     */
    public final PunishmentService getHandle() {
        return this.handle;
    }

    public final Settings getSettings() {
        return this.settings;
    }

    public final DataSource getDataSource() {
        return this.dataSource;
    }

    /**
     * LOW priority makes this run before listeners at NORMAL and later priorities, so they see any
     * result it sets. The method either runs handleAsyncPreLogin once without timing, or, with a
     * guard and debug on, runs it once through the bridge and logs how long it took.
     */
    @EventHandler(priority=EventPriority.LOW)
    public final void onAsyncPreLogin(AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {
        ToggleRuntimeException toggleRuntimeException;
        LoginListener loginListener;
        block5: {
            boolean debug;
            // Guard array read once per event; only its null-ness is tested below.
            BukkitSide[] guard = FlagHolder.counters();
            try {
                loginListener = this;
                // A null guard leaves the labelled block at once, and the untimed call after the
                // block runs.
                if (guard == null) break block5;
            }
            catch (ToggleRuntimeException e) {
                // passThrough returns its argument unchanged, so this rethrows the very exception
                // that was caught.
                throw passThrough(e);
            }
            try {
                // Debug flag read with argument 1; a ToggleRuntimeException from this lookup is
                // rethrown, not handled.
                debug = loginListener.settings.isDebugEnabled(1);
            }
            catch (ToggleRuntimeException e) {
                toggleRuntimeException = e;
                throw passThrough(toggleRuntimeException);
            }
            // With debug off, control falls out of the if/else to the plain, untimed call after
            // the block.
            if (!debug) {
                try {
                    loginListener = this;
                    // The guard is known to be non-null here, so this never breaks, and control
                    // reaches the same untimed call at the end.
                    if (guard == null) break block5;
                }
                catch (ToggleRuntimeException e) {
                    toggleRuntimeException = e;
                    throw passThrough(toggleRuntimeException);
                }
            } else {
                loginListener = this;
                // Start of the measured interval; nanoTime is used because only the difference
                // between two readings is needed.
                long nanoTime = System.nanoTime();
                // The static bridge runs the same handleAsyncPreLogin that the untimed path calls
                // directly, so both paths do the same work.
                LoginListener.accessHandleAsyncPreLogin(loginListener, asyncPlayerPreLoginEvent);
                // Nanoseconds are converted to milliseconds by two divisions: 3,200,000 ns / 1000
                // / 1000 gives 3.2 ms, which TimeFormat then formats.
                double millis = (System.nanoTime() - nanoTime) / 1000.0 / 1000.0;
                try {
                    loginListener = this;
                    // The log line places the formatted milliseconds between two entries of the
                    // string table.
                    loginListener.getSettings().log(LoginListener.decode(-3858, -32006, -310) + TimeFormat.format(millis) + LoginListener.decode(-4043, 16836, -494));
                    // The guard is non-null on this path, so this returns and the final call does
                    // not run the check a second time.
                    if (guard != null) return;
                }
                catch (ToggleRuntimeException e) {
                    throw passThrough(e);
                }
            }
            loginListener = this;
        }
        // Reached when the guard is null or debug is off. The check runs exactly once, without
        // timing.
        loginListener.handleAsyncPreLogin(asyncPlayerPreLoginEvent);
    }

    /**
     * Does the same timing and logging as the debug branch of onAsyncPreLogin, but checks neither
     * the guard nor the debug flag.
     */
    private final void timedPreLogin(AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {
        long nanoTime = System.nanoTime();
        LoginListener.accessHandleAsyncPreLogin(this, asyncPlayerPreLoginEvent);
        double millis = (System.nanoTime() - nanoTime) / 1000.0 / 1000.0;
        // Logs the measured milliseconds with a different pair of table entries from those the
        // debug branch uses.
        this.getSettings().log(LoginListener.decode(-3739, -31887, -191) + TimeFormat.format(millis) + LoginListener.decode(-4033, 16846, -484));
    }

    /**
     * MONITOR handlers run after every other priority, so the result read here is the one left by
     * all other listeners. Depending on the guard and the permission check, this either records
     * the login or may log a warning that names the event and the player.
     */
    @EventHandler(priority=EventPriority.MONITOR)
    public final void onPlayerLogin(PlayerLoginEvent playerLoginEvent) {
        boolean permitted;
        BukkitSide[] guard = FlagHolder.counters();
        try {
            // A login that any earlier listener has already refused is left untouched.
            if (playerLoginEvent.getResult() != PlayerLoginEvent.Result.ALLOWED) {
                return;
            }
        }
        catch (ToggleRuntimeException toggleRuntimeException) {
            Diagnostics.flush();
            throw passThrough(toggleRuntimeException);
        }
        // The player is wrapped as a CommandSource so that the permission check and the name and
        // UUID lookups below go through one interface.
        CommandSource commandSource = this.host.fromPlayer(playerLoginEvent.getPlayer());
        // Two permission names from the string table, checked together in one call.
        String[] permissions = new String[]{LoginListener.decode(-3688, 9680, -149), LoginListener.decode(-3649, -23172, -106)};
        try {
            // The third argument, true, is passed to PermissionChecks as is; any
            // ToggleRuntimeException flushes diagnostics and is rethrown.
            permitted = PermissionChecks.check(commandSource, permissions, true);
            // With a non-null guard the outcome is negated, so the method goes on only when the
            // check returned false. With a null guard it goes on only when the check returned
            // true.
            if (guard != null) {
                permitted = !permitted;
            }
        }
        catch (ToggleRuntimeException toggleRuntimeException) {
            Diagnostics.flush();
            throw passThrough(toggleRuntimeException);
        }
        if (!permitted) return;
        // The address can be null; it is tested before use in the recording branch.
        InetAddress inetAddress = playerLoginEvent.getAddress();
        String name = commandSource.getSenderName();
        block9: {
            try {
                // Recording needs both a guard and an address. If either is missing, control skips
                // to the warning step below.
                if (guard == null) break block9;
                if (inetAddress == null) break block9;
                this.handle.recordLogin(name, commandSource.getUuidString(), inetAddress.getHostAddress());
                // The guard is known to be non-null here, so a recorded login always returns at
                // this point.
                if (guard != null) {
                    return;
                }
            }
            catch (ToggleRuntimeException toggleRuntimeException) {
                Diagnostics.flush();
                throw passThrough(toggleRuntimeException);
            }
        }
        LoginListener loginListener;
        try {
            loginListener = this;
            // Reached when the guard or the address is null. With a guard and Redis enabled the
            // case is not reported; otherwise the warning below is logged.
            if (guard != null && loginListener.settings.getConfig().isRedisEnabled()) {
                return;
            }
        }
        catch (ToggleRuntimeException toggleRuntimeException) {
            Diagnostics.flush();
            throw passThrough(toggleRuntimeException);
        }
        // The warning names the event's simple class name and the player, with a closing ')' after
        // the name.
        loginListener.host.getLogger().warning(playerLoginEvent.getClass().getSimpleName() + LoginListener.decode(-3803, 18785, -265) + name + ')');
    }

    /**
     * Refuses a login by passing the event and a kick message to BukkitSide.disallow. The
     * punishment service builds the message from the entry, name, permission, reason and the
     * database's current time. Unless there is a guard and the config is case-insensitive, a
     * BlockedLoginNotice is then queued.
     */
    private final void denyLogin(Object event, String permission, String name, String reason, PunishmentEntry entry, Database database) {
        // The timestamp comes from the given Database rather than the local clock, and it is read
        // before the guard so that the message building below can use it.
        long now = database.currentTime();
        BukkitSide[] guard = FlagHolder.counters();
        // The event is typed as Object here and passed straight through. The remaining arguments
        // after the message go to disallow unchanged.
        BukkitSide.disallow(BukkitSide.INSTANCE, event, this.handle.buildMessage(entry, name, permission, reason, now, database), null, false, null, 28, null);
        try {
            // With a guard and a case-insensitive config, no notice is queued; in every other
            // combination the notice below is submitted.
            if (guard != null && !this.settings.getConfig().isCaseSensitive()) {
                return;
            }
        }
        catch (ToggleRuntimeException toggleRuntimeException) {
            throw passThrough(toggleRuntimeException);
        }
        // The notice carries the same entry, name, permission and reason used for the kick
        // message, but not the timestamp.
        this.dataSource.submit(new BlockedLoginNotice(entry, name, permission, reason));
    }

    /**
     * Runs the pre-login checks. It skips logins that are already refused, reports a host that is
     * neither online nor shutting down, and refuses overlong names. Otherwise it hands a
     * PlayerLoginTask to the DataSource without waiting for it. Only ToggleRuntimeException is
     * caught and routed to Settings; any other exception propagates to the event caller.
     */
    private final void handleAsyncPreLogin(AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {
        BukkitSide[] guard = FlagHolder.counters();
        try {
            // A login another listener has already refused is left as it is.
            if (asyncPlayerPreLoginEvent.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
                return;
            }
            // A guarded host that is not online and not disabling gets one severe log line, plus a
            // second one when ServiceRegistry is active. The method then returns, leaving the
            // login result as it stands.
            if (guard != null) {
                if (!this.host.isOnline()) {
                    if (!this.host.isDisabling()) {
                        Logger logger = this.host.getLogger();
                        String message = LoginListener.decode(-3928, -31253, -384) + asyncPlayerPreLoginEvent.getClass().getSimpleName() + LoginListener.decode(-3890, -14063, -353);
                        logger.severe(message);
                        // When ServiceRegistry is inactive, only the first severe message is
                        // logged before returning.
                        if (!ServiceRegistry.isActive()) return;
                        logger = this.host.getLogger();
                        message = LoginListener.decode(-3776, 903, -229);
                        logger.severe(message);
                        return;
                    }
                }
            }
            LoginListener loginListener = this;
            PunishmentService handle = loginListener.handle;
            // The Settings object used from here on comes from this.settings.getSettings(), and
            // Config is read from that object, not from the field directly.
            Settings settings = this.settings.getSettings();
            Config config = settings.getConfig();
            String name = asyncPlayerPreLoginEvent.getName();
            // Without a guard nothing further is checked and the login result stays as it is.
            if (guard == null) {
                return;
            }
            // Names are capped at 16 characters. A 17-character name is refused here, and the kick
            // text ends with 17, taken from name.length().
            if (name.length() > 16) {
                this.host.getLogger().warning(LoginListener.decode(-3619, -14146, -79) + name + LoginListener.decode(-3740, -13464, -194));
                // The refusal text joins MessageConstants parts and table entries through
                // TextJoiner; the number 12 and the extra table entry are passed to disallow as
                // given.
                BukkitSide.disallow(BukkitSide.INSTANCE, asyncPlayerPreLoginEvent, TextJoiner.concat(MessageConstants.TAG.toString(), LoginListener.decode(-4029, -14694, -488) + MessageConstants.NAME + LoginListener.decode(-3626, -6264, -75) + MessageConstants.TAG + LoginListener.decode(-3700, -8074, -158) + MessageConstants.LABEL + MessageConstants.SUFFIX + name.length()), null, false, LoginListener.decode(-3657, 21000, -107), 12, null);
                return;
            }
            // The UUID is required; when it is null, control falls through to the
            // NullPointerException below.
            UUID uuid = asyncPlayerPreLoginEvent.getUniqueId();
            if (uuid != null) {
                UUID playerUuid = uuid;
                InetAddress inetAddress = asyncPlayerPreLoginEvent.getAddress();
                String ip;
                // A missing address is tolerated here: it is logged unless Redis is enabled, and
                // the task receives a null ip.
                if (guard != null && inetAddress == null) {
                    if (!config.isRedisEnabled()) {
                        this.host.getLogger().warning(asyncPlayerPreLoginEvent.getClass().getSimpleName() + LoginListener.decode(-3603, 18985, -65) + name + ')');
                    }
                    ip = null;
                } else {
                    // The guard is already known to be non-null at this point, so this branch runs
                    // only when an address exists.
                    ip = inetAddress.getHostAddress();
                }
                // The task receives this listener, the UUID, settings, ip, name, the event itself,
                // config and the punishment service. The method returns as soon as the task is
                // submitted, without waiting for it.
                DataSource.submit(this.dataSource, false, new PlayerLoginTask(this, playerUuid, settings, ip, name, asyncPlayerPreLoginEvent, config, handle), 1, null);
                return;
            }
            // A null UUID raises NullPointerException. The catch below handles only
            // ToggleRuntimeException, so this exception escapes to the event caller.
            throw new NullPointerException(asyncPlayerPreLoginEvent.getClass().getSimpleName() + LoginListener.decode(-3717, 26854, -172) + name + ')');
        }
        catch (ToggleRuntimeException toggleRuntimeException) {
            // Diagnostics are flushed before the exception goes to Settings.handleError; it is not
            // rethrown, so the event continues with whatever result it has.
            Diagnostics.flush();
            Settings.handleError(this.settings, toggleRuntimeException, 0, 2, null);
        }
    }

    /**
     * Resolves the three services from the host once, at construction. The handlers dereference
     * the fields without null checks, so the host has to be able to supply each service.
     */
    public LoginListener(PluginHost host) {
        this.host = host;
        this.handle = host.getPluginByClass(PunishmentService.class);
        this.settings = host.getPluginByClass(Settings.class);
        this.dataSource = host.getPluginByClass(DataSource.class);
    }

    /**
     * Public static route into the private handleAsyncPreLogin. onAsyncPreLogin and timedPreLogin
     * both call through it, and code outside the class can call it too.
     */
    public static final void accessHandleAsyncPreLogin(LoginListener loginListener, AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {
        loginListener.handleAsyncPreLogin(asyncPlayerPreLoginEvent);
    }

    /**
     * Public static route into the private denyLogin; no method shown in this class calls
     * denyLogin except through this bridge.
     */
    public static final void accessDenyLogin(LoginListener loginListener, Object event, String permission, String name, String reason, PunishmentEntry entry, Database database) {
        loginListener.denyLogin(event, permission, name, reason, entry, database);
    }

    /**
     * Returns its argument unchanged, so callers can write throw passThrough(e) and the catch
     * block still ends in a throw statement.
     */
    private static final ToggleRuntimeException passThrough(ToggleRuntimeException toggleRuntimeException) {
        return toggleRuntimeException;
    }

    // Decodes an entry of the string table on first use and caches it
    private static final String decode(int n, int n2, int n3) {
        // The slot is ((n - n3) ^ 0xfffff22f) & 0xffff, a value from 0 to 65535. Callers must pass
        // numbers whose slot falls below the table size of 15, or the array access throws.
        int index = n - n3;
        // The seed is n2 - n3. Its low byte feeds the key for even character positions and its
        // second byte feeds the key for odd positions.
        int seed = n2 - n3;
        int slot = (index ^ 0xfffff22f) & 0xffff;
        // A null or empty packed entry caches an empty string in its slot and returns it, so it is
        // never decoded.
        if (LoginListener.encodedStrings[slot] == null || LoginListener.encodedStrings[slot].isEmpty()) {
            return LoginListener.decodedStrings[slot] = "";
        }
        // Decoding happens only on the first request for a slot; later calls skip straight to the
        // cached value.
        if (LoginListener.decodedStrings[slot] == null) {
            char[] chars = LoginListener.encodedStrings[slot].toCharArray();
            int base;
            // The low byte of the first character selects base from a fixed mapping. Cases 0 to
            // 254 are listed, so only 255 reaches the default of 44.
            switch (chars[0] & 255) {
                case 0: {
                    base = 42;
                    break;
                }
                case 1: {
                    base = 60;
                    break;
                }
                case 2: {
                    base = 108;
                    break;
                }
                case 3: {
                    base = 100;
                    break;
                }
                case 4: {
                    base = 243;
                    break;
                }
                case 5: {
                    base = 234;
                    break;
                }
                case 6: {
                    base = 219;
                    break;
                }
                case 7: {
                    base = 170;
                    break;
                }
                case 8: {
                    base = 51;
                    break;
                }
                case 9: {
                    base = 10;
                    break;
                }
                case 10: {
                    base = 112;
                    break;
                }
                case 11: {
                    base = 127;
                    break;
                }
                case 12: {
                    base = 185;
                    break;
                }
                case 13: {
                    base = 214;
                    break;
                }
                case 14: {
                    base = 179;
                    break;
                }
                case 15: {
                    base = 163;
                    break;
                }
                case 16: {
                    base = 253;
                    break;
                }
                case 17: {
                    base = 43;
                    break;
                }
                case 18: {
                    base = 22;
                    break;
                }
                case 19: {
                    base = 17;
                    break;
                }
                case 20: {
                    base = 218;
                    break;
                }
                case 21: {
                    base = 158;
                    break;
                }
                case 22: {
                    base = 130;
                    break;
                }
                case 23: {
                    base = 113;
                    break;
                }
                case 24: {
                    base = 204;
                    break;
                }
                case 25: {
                    base = 135;
                    break;
                }
                case 26: {
                    base = 58;
                    break;
                }
                case 27: {
                    base = 194;
                    break;
                }
                case 28: {
                    base = 226;
                    break;
                }
                case 29: {
                    base = 131;
                    break;
                }
                case 30: {
                    base = 143;
                    break;
                }
                case 31: {
                    base = 25;
                    break;
                }
                case 32: {
                    base = 156;
                    break;
                }
                case 33: {
                    base = 98;
                    break;
                }
                case 34: {
                    base = 4;
                    break;
                }
                case 35: {
                    base = 126;
                    break;
                }
                case 36: {
                    base = 125;
                    break;
                }
                case 37: {
                    base = 54;
                    break;
                }
                case 38: {
                    base = 222;
                    break;
                }
                case 39: {
                    base = 215;
                    break;
                }
                case 40: {
                    base = 248;
                    break;
                }
                case 41: {
                    base = 122;
                    break;
                }
                case 42: {
                    base = 110;
                    break;
                }
                case 43: {
                    base = 48;
                    break;
                }
                case 44: {
                    base = 172;
                    break;
                }
                case 45: {
                    base = 56;
                    break;
                }
                case 46: {
                    base = 230;
                    break;
                }
                case 47: {
                    base = 95;
                    break;
                }
                case 48: {
                    base = 45;
                    break;
                }
                case 49: {
                    base = 202;
                    break;
                }
                case 50: {
                    base = 87;
                    break;
                }
                case 51: {
                    base = 129;
                    break;
                }
                case 52: {
                    base = 12;
                    break;
                }
                case 53: {
                    base = 1;
                    break;
                }
                case 54: {
                    base = 84;
                    break;
                }
                case 55: {
                    base = 57;
                    break;
                }
                case 56: {
                    base = 97;
                    break;
                }
                case 57: {
                    base = 59;
                    break;
                }
                case 58: {
                    base = 134;
                    break;
                }
                case 59: {
                    base = 14;
                    break;
                }
                case 60: {
                    base = 30;
                    break;
                }
                case 61: {
                    base = 124;
                    break;
                }
                case 62: {
                    base = 77;
                    break;
                }
                case 63: {
                    base = 237;
                    break;
                }
                case 64: {
                    base = 189;
                    break;
                }
                case 65: {
                    base = 31;
                    break;
                }
                case 66: {
                    base = 34;
                    break;
                }
                case 67: {
                    base = 102;
                    break;
                }
                case 68: {
                    base = 118;
                    break;
                }
                case 69: {
                    base = 244;
                    break;
                }
                case 70: {
                    base = 15;
                    break;
                }
                case 71: {
                    base = 61;
                    break;
                }
                case 72: {
                    base = 150;
                    break;
                }
                case 73: {
                    base = 184;
                    break;
                }
                case 74: {
                    base = 181;
                    break;
                }
                case 75: {
                    base = 203;
                    break;
                }
                case 76: {
                    base = 49;
                    break;
                }
                case 77: {
                    base = 8;
                    break;
                }
                case 78: {
                    base = 85;
                    break;
                }
                case 79: {
                    base = 180;
                    break;
                }
                case 80: {
                    base = 36;
                    break;
                }
                case 81: {
                    base = 104;
                    break;
                }
                case 82: {
                    base = 46;
                    break;
                }
                case 83: {
                    base = 63;
                    break;
                }
                case 84: {
                    base = 174;
                    break;
                }
                case 85: {
                    base = 169;
                    break;
                }
                case 86: {
                    base = 94;
                    break;
                }
                case 87: {
                    base = 200;
                    break;
                }
                case 88: {
                    base = 32;
                    break;
                }
                case 89: {
                    base = 239;
                    break;
                }
                case 90: {
                    base = 198;
                    break;
                }
                case 91: {
                    base = 99;
                    break;
                }
                case 92: {
                    base = 29;
                    break;
                }
                case 93: {
                    base = 105;
                    break;
                }
                case 94: {
                    base = 159;
                    break;
                }
                case 95: {
                    base = 81;
                    break;
                }
                case 96: {
                    base = 217;
                    break;
                }
                case 97: {
                    base = 195;
                    break;
                }
                case 98: {
                    base = 224;
                    break;
                }
                case 99: {
                    base = 201;
                    break;
                }
                case 100: {
                    base = 115;
                    break;
                }
                case 101: {
                    base = 76;
                    break;
                }
                case 102: {
                    base = 71;
                    break;
                }
                case 103: {
                    base = 92;
                    break;
                }
                case 104: {
                    base = 52;
                    break;
                }
                case 105: {
                    base = 229;
                    break;
                }
                case 106: {
                    base = 140;
                    break;
                }
                case 107: {
                    base = 0;
                    break;
                }
                case 108: {
                    base = 138;
                    break;
                }
                case 109: {
                    base = 40;
                    break;
                }
                case 110: {
                    base = 144;
                    break;
                }
                case 111: {
                    base = 21;
                    break;
                }
                case 112: {
                    base = 79;
                    break;
                }
                case 113: {
                    base = 9;
                    break;
                }
                case 114: {
                    base = 155;
                    break;
                }
                case 115: {
                    base = 225;
                    break;
                }
                case 116: {
                    base = 221;
                    break;
                }
                case 117: {
                    base = 254;
                    break;
                }
                case 118: {
                    base = 38;
                    break;
                }
                case 119: {
                    base = 39;
                    break;
                }
                case 120: {
                    base = 82;
                    break;
                }
                case 121: {
                    base = 72;
                    break;
                }
                case 122: {
                    base = 133;
                    break;
                }
                case 123: {
                    base = 208;
                    break;
                }
                case 124: {
                    base = 137;
                    break;
                }
                case 125: {
                    base = 11;
                    break;
                }
                case 126: {
                    base = 164;
                    break;
                }
                case 127: {
                    base = 213;
                    break;
                }
                case 128: {
                    base = 6;
                    break;
                }
                case 129: {
                    base = 228;
                    break;
                }
                case 130: {
                    base = 55;
                    break;
                }
                case 131: {
                    base = 75;
                    break;
                }
                case 132: {
                    base = 132;
                    break;
                }
                case 133: {
                    base = 206;
                    break;
                }
                case 134: {
                    base = 187;
                    break;
                }
                case 135: {
                    base = 251;
                    break;
                }
                case 136: {
                    base = 5;
                    break;
                }
                case 137: {
                    base = 103;
                    break;
                }
                case 138: {
                    base = 86;
                    break;
                }
                case 139: {
                    base = 167;
                    break;
                }
                case 140: {
                    base = 47;
                    break;
                }
                case 141: {
                    base = 223;
                    break;
                }
                case 142: {
                    base = 90;
                    break;
                }
                case 143: {
                    base = 24;
                    break;
                }
                case 144: {
                    base = 245;
                    break;
                }
                case 145: {
                    base = 80;
                    break;
                }
                case 146: {
                    base = 68;
                    break;
                }
                case 147: {
                    base = 50;
                    break;
                }
                case 148: {
                    base = 37;
                    break;
                }
                case 149: {
                    base = 212;
                    break;
                }
                case 150: {
                    base = 236;
                    break;
                }
                case 151: {
                    base = 123;
                    break;
                }
                case 152: {
                    base = 147;
                    break;
                }
                case 153: {
                    base = 196;
                    break;
                }
                case 154: {
                    base = 78;
                    break;
                }
                case 155: {
                    base = 18;
                    break;
                }
                case 156: {
                    base = 101;
                    break;
                }
                case 157: {
                    base = 182;
                    break;
                }
                case 158: {
                    base = 136;
                    break;
                }
                case 159: {
                    base = 165;
                    break;
                }
                case 160: {
                    base = 176;
                    break;
                }
                case 161: {
                    base = 93;
                    break;
                }
                case 162: {
                    base = 141;
                    break;
                }
                case 163: {
                    base = 211;
                    break;
                }
                case 164: {
                    base = 62;
                    break;
                }
                case 165: {
                    base = 166;
                    break;
                }
                case 166: {
                    base = 175;
                    break;
                }
                case 167: {
                    base = 238;
                    break;
                }
                case 168: {
                    base = 66;
                    break;
                }
                case 169: {
                    base = 89;
                    break;
                }
                case 170: {
                    base = 235;
                    break;
                }
                case 171: {
                    base = 186;
                    break;
                }
                case 172: {
                    base = 67;
                    break;
                }
                case 173: {
                    base = 109;
                    break;
                }
                case 174: {
                    base = 242;
                    break;
                }
                case 175: {
                    base = 178;
                    break;
                }
                case 176: {
                    base = 117;
                    break;
                }
                case 177: {
                    base = 35;
                    break;
                }
                case 178: {
                    base = 199;
                    break;
                }
                case 179: {
                    base = 83;
                    break;
                }
                case 180: {
                    base = 53;
                    break;
                }
                case 181: {
                    base = 160;
                    break;
                }
                case 182: {
                    base = 145;
                    break;
                }
                case 183: {
                    base = 161;
                    break;
                }
                case 184: {
                    base = 114;
                    break;
                }
                case 185: {
                    base = 232;
                    break;
                }
                case 186: {
                    base = 168;
                    break;
                }
                case 187: {
                    base = 148;
                    break;
                }
                case 188: {
                    base = 70;
                    break;
                }
                case 189: {
                    base = 210;
                    break;
                }
                case 190: {
                    base = 106;
                    break;
                }
                case 191: {
                    base = 65;
                    break;
                }
                case 192: {
                    base = 205;
                    break;
                }
                case 193: {
                    base = 247;
                    break;
                }
                case 194: {
                    base = 255;
                    break;
                }
                case 195: {
                    base = 188;
                    break;
                }
                case 196: {
                    base = 146;
                    break;
                }
                case 197: {
                    base = 128;
                    break;
                }
                case 198: {
                    base = 7;
                    break;
                }
                case 199: {
                    base = 74;
                    break;
                }
                case 200: {
                    base = 120;
                    break;
                }
                case 201: {
                    base = 73;
                    break;
                }
                case 202: {
                    base = 96;
                    break;
                }
                case 203: {
                    base = 233;
                    break;
                }
                case 204: {
                    base = 26;
                    break;
                }
                case 205: {
                    base = 2;
                    break;
                }
                case 206: {
                    base = 121;
                    break;
                }
                case 207: {
                    base = 119;
                    break;
                }
                case 208: {
                    base = 139;
                    break;
                }
                case 209: {
                    base = 33;
                    break;
                }
                case 210: {
                    base = 190;
                    break;
                }
                case 211: {
                    base = 149;
                    break;
                }
                case 212: {
                    base = 64;
                    break;
                }
                case 213: {
                    base = 220;
                    break;
                }
                case 214: {
                    base = 13;
                    break;
                }
                case 215: {
                    base = 173;
                    break;
                }
                case 216: {
                    base = 241;
                    break;
                }
                case 217: {
                    base = 91;
                    break;
                }
                case 218: {
                    base = 216;
                    break;
                }
                case 219: {
                    base = 209;
                    break;
                }
                case 220: {
                    base = 240;
                    break;
                }
                case 221: {
                    base = 69;
                    break;
                }
                case 222: {
                    base = 23;
                    break;
                }
                case 223: {
                    base = 152;
                    break;
                }
                case 224: {
                    base = 153;
                    break;
                }
                case 225: {
                    base = 197;
                    break;
                }
                case 226: {
                    base = 231;
                    break;
                }
                case 227: {
                    base = 191;
                    break;
                }
                case 228: {
                    base = 20;
                    break;
                }
                case 229: {
                    base = 88;
                    break;
                }
                case 230: {
                    base = 171;
                    break;
                }
                case 231: {
                    base = 162;
                    break;
                }
                case 232: {
                    base = 27;
                    break;
                }
                case 233: {
                    base = 142;
                    break;
                }
                case 234: {
                    base = 252;
                    break;
                }
                case 235: {
                    base = 154;
                    break;
                }
                case 236: {
                    base = 227;
                    break;
                }
                case 237: {
                    base = 16;
                    break;
                }
                case 238: {
                    base = 111;
                    break;
                }
                case 239: {
                    base = 28;
                    break;
                }
                case 240: {
                    base = 183;
                    break;
                }
                case 241: {
                    base = 157;
                    break;
                }
                case 242: {
                    base = 192;
                    break;
                }
                case 243: {
                    base = 207;
                    break;
                }
                case 244: {
                    base = 249;
                    break;
                }
                case 245: {
                    base = 246;
                    break;
                }
                case 246: {
                    base = 41;
                    break;
                }
                case 247: {
                    base = 107;
                    break;
                }
                case 248: {
                    base = 250;
                    break;
                }
                case 249: {
                    base = 193;
                    break;
                }
                case 250: {
                    base = 177;
                    break;
                }
                case 251: {
                    base = 19;
                    break;
                }
                case 252: {
                    base = 116;
                    break;
                }
                case 253: {
                    base = 151;
                    break;
                }
                case 254: {
                    base = 3;
                    break;
                }
                default: {
                    base = 44;
                }
            }
            // The even key is the seed's low byte minus base, wrapped into 0..255. For example, a
            // low byte of 10 with base 42 gives -32, and adding 256 makes 224.
            int evenKey = (seed & 255) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd key uses the seed's second byte, ((seed & 65535) >>> 8), minus base, with
            // the same wrap into one byte.
            int oddKey = ((seed & 65535) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Characters alternate between the two keys by index parity. Index 0, the character
            // that chose base, is transformed too.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ evenKey);
                    // After each character, its key is rotated right by three bits within a byte,
                    // so 1 becomes 32, and then mixed with the character just produced. Each key
                    // therefore depends on every earlier character of its parity, and the pass
                    // must run front to back.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char)(chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
                }
            }
            // Interning makes equal decoded texts share one instance, and the slot keeps that
            // instance for later calls.
            LoginListener.decodedStrings[slot] = new String(chars).intern();
        }
        // Returns the cached value, whether it was just decoded or filled by an earlier call.
        return LoginListener.decodedStrings[slot];
    }

    static {
        // Unpacks the string table read by decode(); the second block uses its own key and segment length
        String[] strings = new String[15];
        // Next free index in strings. It is shared across both blobs, so the entries of the second
        // blob follow those of the first.
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // Length of the first segment. Each later segment's length is read from the character just
        // before it.
        char partLength = '\u001c';
        // Starting at -1 makes the pre-increment land on index 0 for the first segment, and step
        // over the length character for each later one.
        int position = -1;
        // XOR key for the first blob; each mask below is combined with it as key ^ mask.
        int key = 30;
        boolean lastBlob = false;
        while (true) {
            // The length check skips unpacking for a blob that has no characters, and control goes
            // straight to the end-of-blob step.
            if (blobLength > 0) {
            ++position;
            // With a segment length of 28, the first segment is characters 0 to 27. Character 28
            // holds the next length, and the next segment starts at 29.
            char[] chars = blob.substring(position, position + partLength).toCharArray();
            int j = 0;
            do {
                int mask;
                // The mask cycles through seven fixed values by j % 7, so character 7 reuses the
                // mask of character 0.
                switch (j % 7) {
                    case 0: {
                        mask = 90;
                        break;
                    }
                    case 1: {
                        mask = 85;
                        break;
                    }
                    case 2: {
                        mask = 93;
                        break;
                    }
                    case 3: {
                        mask = 76;
                        break;
                    }
                    case 4: {
                        mask = 76;
                        break;
                    }
                    case 5: {
                        mask = 17;
                        break;
                    }
                    default: {
                        mask = 28;
                    }
                }
                // Each character is XORed with the blob key combined with the cycled mask. This
                // step is undone only here; decode() applies its own second transform on top.
                chars[j] = (char)(chars[j] ^ (key ^ mask));
                ++j;
            } while (j < chars.length);
            // The unpacked segment takes the next table index. strings has room for 15 entries, so
            // the two blobs together must not yield more.
            strings[count++] = new String(chars);
            // Moves past the finished segment. If characters remain, the character at the new
            // position is taken as the next segment's length.
            if ((position += partLength) < blobLength) {
                partLength = blob.charAt(position);
                continue;
            }
            }
            // After the second blob has been processed, the loop ends.
            if (lastBlob) {
                break;
            }
            // Switches to the second blob: its own segment length and key, position reset to -1,
            // and a flag so the next pass ends the loop.
            blob = "";
            blobLength = "".length();
            partLength = '\n';
            position = -1;
            key = 80;
            lastBlob = true;
        }
        // Publishes the unpacked table. The cache gets 15 null slots, the same size as strings, so
        // one slot number from decode() indexes both arrays.
        encodedStrings = strings;
        decodedStrings = new String[15];
    }

}
