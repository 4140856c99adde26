package welsara;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The cross-server sync: polls, every second, the messages that the other servers wrote to the database
 * since the last poll and hands each to the subscribers. It answers the requests itself: a text to relay
 * is sent to the players here, a status request gets a reply, and a player searched for who is online here
 * gets the warning. It unloads before the DataSource, so that its poll ends before the database closes.
 */
@Priority(1)
final class PeriodicTask extends ModuleBase implements CheckHandler {
    /** The separator of the fields of a message. */
    static final Separator SEPARATOR = new Separator('|');

    private final Collection<CheckHandler> subscribers = new CopyOnWriteArrayList<>();
    private final AtomicInteger queued = new AtomicInteger();
    private final AtomicInteger completed = new AtomicInteger();
    private final AtomicInteger errors = new AtomicInteger();
    private volatile long timestamp;
    private boolean stopped;

    PeriodicTask(PluginHost host) {
        super(host);
    }

    @Override
    public final void register() {
        reset();
        this.subscribers.add(this);
        this.context.runRepeating(this::poll, 20L, 20L);
    }

    /**
     * Ends the poll: waits for a poll under way, and no later poll reaches the database.
     */
    @Override
    public final synchronized void onUnload() {
        this.stopped = true;
    }

    private synchronized void poll() {
        if (this.stopped) {
            return;
        }
        DataSource source = this.context.getPluginByClass(DataSource.class);
        this.queued.incrementAndGet();
        try {
            DataSource.submit(source, false, new CollectionSyncTask(this), 1, null);
            this.completed.incrementAndGet();
        } catch (RuntimeException e) {
            this.errors.incrementAndGet();
            source.handleError(e);
        } finally {
            this.queued.decrementAndGet();
        }
    }

    public static final Collection getSubscribers(PeriodicTask task) {
        return task.subscribers;
    }

    public static final long getTimestamp(PeriodicTask task) {
        return task.timestamp;
    }

    public static final void setTimestamp(PeriodicTask task, long timestamp) {
        task.timestamp = timestamp;
    }

    public final void addListener(CheckHandler subscriber) {
        this.subscribers.add(subscriber);
    }

    public final void removeSubscriber(CheckHandler subscriber) {
        this.subscribers.remove(subscriber);
    }

    public final int getQueueSize() {
        return this.queued.get();
    }

    public final int getCompleted() {
        return this.completed.get();
    }

    public final int getErrors() {
        return this.errors.get();
    }

    /**
     * Starts anew from now: older messages are not handed on, the counts are cleared.
     */
    public final void reset() {
        this.timestamp = System.currentTimeMillis();
        this.completed.set(0);
        this.errors.set(0);
    }

    @Override
    public final boolean matches(PunishmentRecord2 record, MessageKind kind, String text) {
        PunishmentService handle = this.context.getPluginByClass(PunishmentService.class);
        String separator = String.valueOf(SEPARATOR.getChar());
        if (kind == MessageKind.PLAIN) {
            handle.announce(null, text, "");
        } else if (kind == MessageKind.PREFIXED && text.contains(separator)) {
            handle.announce(null, text.substring(text.indexOf(separator) + 1), text.substring(0, text.indexOf(separator)));
        } else if (kind == MessageKind.REQUEST) {
            reply(text);
        } else if (kind == MessageKind.LOOKUP) {
            String[] fields = text.split(java.util.regex.Pattern.quote(separator), -1);
            CommandSource player = fields.length == 6 ? handle.findSource(fields[2]) : null;
            if (player != null) {
                warn(handle, player, fields);
                reply(fields[2]);
            }
        }
        return defaults.matches();
    }

    private void reply(String text) {
        DataSource source = this.context.getPluginByClass(DataSource.class);
        DataSource.submit(source, false, database -> {
            ((Database) database).publish(MessageKind.NAMED, text);
            return ResultSentinel.INSTANCE;
        }, 1, null);
    }

    /**
     * Gives the player found here the warning that another server asked for: server, issuer, target,
     * reason, silent, silent to the staff.
     */
    private void warn(PunishmentService handle, CommandSource player, String[] fields) {
        DataSource source = this.context.getPluginByClass(DataSource.class);
        DataSource.submit(source, false, session -> {
            Database database = (Database) session;
            long now = database.currentTime();
            PunishmentEntry entry = new PunishmentEntry(PunishmentType.WARNING, player.getUniqueId(), player.getIp(), fields[3], fields[0],
                    fields[1], now, 0L, "", this.context.getPluginByClass(Settings.class).getConfig().getServerName(), "1".equals(fields[4]), false, false);
            database.saveEntry(entry);
            handle.send(player, PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.notification, entry), player));
            EventDispatcher.INSTANCE.post(this.context, entry);
            return ResultSentinel.INSTANCE;
        }, 1, null);
    }

    static final class Separator {
        private final char value;

        Separator(char value) {
            this.value = value;
        }

        public final char getChar() {
            return this.value;
        }
    }
}
