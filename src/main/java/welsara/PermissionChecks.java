package welsara;

/**
 * The permission checks of the punishment commands and listeners.
 */
final class PermissionChecks {
    private static boolean enabled = true;

    /**
     * True in plain running: the active entries that the login check finds are kept.
     */
    public static final boolean check() {
        return enabled;
    }

    /**
     * True when the sender holds the permission; with console, the console always does.
     */
    public static final boolean check(CommandSource source, String permission, boolean console) {
        return console && !source.isPlayer() || source.hasPermission(permission);
    }

    /**
     * True when the sender holds one of the permissions; with console, the console always does.
     */
    public static final boolean check(CommandSource source, String[] permissions, boolean console) {
        for (String permission : permissions) {
            if (check(source, permission, console)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The name under which the sender gives an entry.
     */
    public static final String getIssuerName(CommandSource source) {
        return source.getName();
    }
}
