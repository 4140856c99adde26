package welsara;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The punishment service: the lookups, checks and messages that the commands and listeners call.
 */
final class PunishmentService extends ModuleBase {
    private static final Resolver RESOLVER = new Resolver(null);

    /** The chat lock: while it is on, players without a bypass permission may not chat. */
    volatile boolean chatLocked;
    /** The staff that receive the notices of muted chat. */
    volatile Set staff = ConcurrentHashMap.newKeySet();
    /** The UUIDs (as text) found without a mute since the cache was last cleared. */
    final Set unmuted = ConcurrentHashMap.newKeySet();
    /** The ban in force of each UUID that the login check found. */
    final HashMap bans = new HashMap();
    /** The server that each player was assigned to by the admin command. */
    private final Map<String, String> assignments = new ConcurrentHashMap<>();
    /** Vault's permission and chat services on the Bukkit side. */
    Object permission;
    Object chat;
    DataSource source;

    PunishmentService(PluginHost host) {
        super(host);
    }

    /**
     * Clears the cache of the players found without a mute every minute, and drops the cached bans that
     * are no longer in force every five minutes.
     */
    @Override
    public final void register() {
        this.source = this.context.getPluginByClass(DataSource.class);
        this.context.runRepeatingAsync(new SetClearTask(this), 1200L, 1200L);
        this.context.runRepeatingAsync(new ScopedRunnable(this), 6000L, 6000L);
    }

    public final void init(String locale) {
    }

    private Config config() {
        return this.context.getPluginByClass(Settings.class).getConfig();
    }

    /**
     * The mute in force of the player of that UUID or address on that server.
     */
    public final PunishmentEntry findMute(UUID uuid, String ip, String server) {
        if (this.unmuted.contains(uuid.toString())) {
            return null;
        }
        Database database = this.source.open();
        try {
            PunishmentEntry mute = database.findEntryFiltered(uuid.toString(), ip, EntryFilter.MUTE, server, true);
            if (mute == null) {
                this.unmuted.add(uuid.toString());
            }
            return mute;
        } finally {
            database.close();
        }
    }

    /**
     * A muted player tried to chat: the player gets the mute message, the staff that asked for it a notice.
     */
    public final void notifyMutedChat(CommandSource source, CharSequence message, PunishmentEntry mute) {
        send(source, buildMessage(mute, source.getName(), String.valueOf(message), mute.reason, System.currentTimeMillis(), null));
        for (CommandSource player : this.context.getOnlinePlayers()) {
            if (this.staff.contains(player.getUniqueId())) {
                send(player, PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.chatBlocked, source), "%message%", message));
            }
        }
    }

    public final void recordLogin(String name, String uuid, String ip) {
        ValueRef player = new ValueRef();
        player.value = new Endpoint(name, uuid, ip, null);
        this.source.submit(true, new EndpointRecorder(player));
    }

    /**
     * The message that tells a player of an entry: its form, then its placeholders filled.
     */
    public final CharSequence buildMessage(PunishmentEntry entry, String name, String message, String reason, long now, Database database) {
        Messages form = entry.type == PunishmentType.MUTE ? Messages.REGULAR : Messages.LASTING;
        CharSequence text = Resolver.selectFormatOf(RESOLVER, form, entry.isPermanent(), entry.ipBan, false);
        return PlaceholderReplacer.replace(PlaceholderReplacer.replace(PlaceholderReplacer.replace(text, entry), "%player%", name), "%message%", message);
    }

    public final String buildNotification(PunishmentEntry entry, CommandSource target, long now, Database database) {
        return PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.notification, entry), target);
    }

    /**
     * The name of who removed the entry, or null when it was not removed.
     */
    public final String resolveRemover(Database database, PunishmentEntry entry) {
        return entry.enabled ? null : entry.removedBy;
    }

    public final CharSequence formatRemoval(String template, String remover, String info) {
        return PlaceholderReplacer.replace(PlaceholderReplacer.replace(template, "%remover%", remover), "%info%", info == null ? "" : info);
    }

    /**
     * Sends the message to the players that hold the permission (all, when it is blank) and to the console.
     */
    public final void broadcast(String permission, CharSequence message, boolean console) {
        for (CommandSource player : this.context.getOnlinePlayers()) {
            if (permission == null || permission.isEmpty() || player.hasPermission(permission)) {
                send(player, message);
            }
        }
        if (console) {
            send(this.context.getConsole(), message);
        }
    }

    public final void send(CommandSource target, CharSequence message) {
        target.sendMessage(message.toString());
    }

    public final CharSequence format(long time) {
        SimpleDateFormat format = new SimpleDateFormat(config().getDatePattern());
        format.setTimeZone(TimeZone.getTimeZone(getTimeZone()));
        return format.format(new Date(time));
    }

    public final String getTimeZone() {
        String zone = config().getTimeZone();
        return zone == null || zone.isEmpty() ? TimeZone.getDefault().getID() : zone;
    }

    public final boolean isExempt(CommandSource player, PunishmentType type) {
        return player.hasPermission("security.exempt." + type.name().toLowerCase());
    }

    /**
     * True when the offline player of that name or UUID is on the configured list of exempt players.
     */
    public final boolean isExemptRecord(String name, String uuid, PunishmentType type) {
        for (String exempt : config().getPlayerNames()) {
            if (exempt.equalsIgnoreCase(name) || exempt.equalsIgnoreCase(uuid)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean canBypassExempt(CommandSource sender, PunishmentType type) {
        return sender.hasPermission("security.exempt.bypass");
    }

    /**
     * Gives the player of that name (online, or known to the database) an entry of that kind. The arguments
     * after the name are an optional duration (e.g. 7d) and the reason. Answers the issuer when the player is
     * unknown; the player, when online, is told (and, banned, disconnected) and the staff are notified.
     */
    public final PunishmentEntry punish(PunishmentType type, CommandSource issuer, String target, String[] args, Database database) {
        CommandSource online = findSource(target);
        Endpoint known = online == null ? database.findEndpoint(target) : null;
        if (online == null && known == null) {
            CommandBase.helper.throwUnchecked(Messages.playerNotFound);
        }
        long now = database.currentTime();
        long duration = args.length > 1 ? DurationUnit.parseMillis(args[1], -1L) : -1L;
        int from = duration > 0 ? 2 : 1;
        String reason = String.join(" ", java.util.Arrays.copyOfRange(args, Math.min(from, args.length), args.length));
        UUID uuid = online != null ? online.getUniqueId() : UUID.fromString(known.getUuid());
        String ip = online != null ? online.getIp() : known.getIp();
        PunishmentEntry entry = new PunishmentEntry(type, uuid, ip, reason, PunishmentEntry.GLOBAL, issuer.getName(), now,
                duration > 0 ? now + duration : 0L, issuer.getUuidString(), this.config().getServerName(), false, false, false);
        new SaveEntryJob(entry).convert(database);
        this.unmuted.remove(uuid.toString());
        if (online != null) {
            CharSequence message = buildMessage(entry, online.getName(), "", reason, now, database);
            if (type == PunishmentType.BAN) {
                CommandBase.helper.kick(online, message);
            } else {
                send(online, message);
            }
        }
        broadcast("security.notify", buildNotification(entry, issuer, now, database), true);
        EventDispatcher.INSTANCE.post(this.context, entry);
        return entry;
    }

    /**
     * Drops from the cached bans the ones that are no longer in force.
     */
    public final void dropEndedBans(Database database, boolean all) {
        long now = database.currentTime();
        synchronized (this.bans) {
            this.bans.entrySet().removeIf(entry -> {
                PunishmentEntry ban = (PunishmentEntry) ((Map.Entry) entry).getValue();
                PunishmentEntry current = database.findEntryBy(ban.id, EntryFilter.BAN, null);
                return current == null || !current.isActive(ban.uuid, ban.ip, now);
            });
        }
    }

    /**
     * Sends the text to the players here that hold the permission of its type (all, without one).
     */
    public final void announce(CommandSource sender, String text, String type) {
        broadcast(type, text, true);
    }

    public final CommandSource findSource(String name) {
        for (CommandSource player : this.context.getOnlinePlayers()) {
            if (player.getSenderName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * Assigns the player to a server: the given scope, else the server the player is on.
     */
    public final void assign(String player, String scope, String server) {
        this.assignments.put(player.toLowerCase(), scope != null ? scope : server);
    }
}
