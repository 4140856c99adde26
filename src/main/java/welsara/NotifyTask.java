package welsara;

/**
 * Tells a player of the entry that was just given, and the staff of the notice.
 */
final class NotifyTask implements Runnable {
    private final CommandSource player;
    private final PunishmentService handle;
    private final String notification;
    private final CharSequence message;

    NotifyTask(WarnTask command, CommandSource player, PunishmentService handle, String notification, CharSequence message) {
        this.player = player;
        this.handle = handle;
        this.notification = notification;
        this.message = message;
    }

    @Override
    public final void run() {
        this.handle.send(this.player, this.message);
        this.handle.broadcast("security.notify", this.notification, false);
    }
}
