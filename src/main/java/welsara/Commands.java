package welsara;

/**
 * The two commands that CommandHelper hands out; none is set in this build.
 */
final class Commands {
    private static CommandBase primary;
    private static CommandBase secondary;

    public static final CommandBase primary() {
        return primary;
    }

    public static final CommandBase secondary() {
        return secondary;
    }
}
