package welsara;

/**
 * How the account check counts the addresses of a player: 0 counts those seen with the player's name;
 * any other value counts every address, as when the check is for an address.
 */
final class SyncState {
    public final int state;

    SyncState(int state) {
        this.state = state;
    }

    public static final SyncState forName(String label) {
        return new SyncState(isAddress(label) ? 1 : 0);
    }

    private static boolean isAddress(String label) {
        return label != null && (label.indexOf(':') >= 0 || label.matches("\\d{1,3}(\\.\\d{1,3}){3}"));
    }
}
