package welsara;

/**
 * Holds the guard that LoginListener and SettingUpdateAction read: counters() is not null in plain running,
 * the value under which the login checks do their whole work.
 */
final class FlagHolder {
    private static final Counter[] counters = new Counter[0];

    public static final Counter[] counters() {
        return counters;
    }
}
