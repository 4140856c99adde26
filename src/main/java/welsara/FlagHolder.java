package welsara;

/**
 * Holds the guard that LoginListener and BlockedLoginNotice read: counters() is not null in plain running,
 * the value under which the login checks do their whole work.
 */
final class FlagHolder {
    private static final BukkitSide[] counters = new BukkitSide[0];

    public static final BukkitSide[] counters() {
        return counters;
    }
}
