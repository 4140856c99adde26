package welsara;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the running host, which code without one reaches through it, and the guards that the files read.
 */
final class ServiceRegistry {
    static final AtomicReference<PluginHost> instance = new AtomicReference<>();

    private static final int[] table = new int[0];
    private static boolean toggled;
    private static boolean locked;

    public static final int[] table() {
        return table;
    }

    public static final int[] getFlowState() {
        return table;
    }

    public static final boolean isActive() {
        return true;
    }

    public static final boolean isReady() {
        return true;
    }

    public static final boolean probe() {
        return locked;
    }

    public static final boolean isToggled() {
        return toggled;
    }

    public static final void setToggled(boolean value) {
        toggled = value;
    }

    public static final boolean isLocked() {
        return locked;
    }

    public static final void setLocked(boolean value) {
        locked = value;
    }
}
