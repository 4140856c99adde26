/*
 * Runs each submitted task directly on the calling thread, so execute returns only after the task
 * has finished. A Throwable thrown by the task is caught instead of reaching the caller, and is
 * passed with the task to a debug-level log call. That call uses the format pattern built once in
 * the static initializer.
 */
package welsara;

import java.util.concurrent.Executor;

final class bQ implements Executor {
    /**
     * Format pattern given to debugf; it is assigned exactly once, when the static decoding loop
     * reaches its end.
     */
    private static final transient String message;
    static {
        // Spins unless the class keeps its expected name
        while (bQ.class.getSimpleName().length() + 191 != 193 && (bQ.class.getModifiers() & 1) == 0) {
        }
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // XOR-decodes one character per pass; input of length 1 is decoded before the length check
        boolean decode = length == 1;
        while (true) {
            if (decode) {
                int mask;
                // The mask cycles through seven values by index % 7, so position 7 reuses the mask
                // of position 0, position 8 that of position 1, and so on.
                switch (index % 7) {
                    case 0:
                        mask = 93;
                        break;
                    case 1:
                        mask = 127;
                        break;
                    case 2:
                        mask = 51;
                        break;
                    case 3:
                        mask = 56;
                        break;
                    case 4:
                        mask = 124;
                        break;
                    case 5:
                        mask = 15;
                        break;
                    default:
                        mask = 75;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (71 ^ mask));
                index++;
                decode = false;
                continue;
            }
            // Stops once every character has been processed and stores the result before class
            // initialization completes.
            if (length <= index) {
                message = new String(chars);
                break;
            }
            decode = true;
        }
    }

    @Override
    public final void execute(final Runnable runnable) {
        try {
            runnable.run();
        } catch (final Throwable e) {
            // Both the task and the caught Throwable are passed as arguments to the pattern.
            LiteLogger.getInstance(welsara.Component.class).debugf(message, runnable, e);
        }
    }
}
