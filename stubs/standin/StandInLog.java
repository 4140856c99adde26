/*
 * The stand-ins' log output: each record as "[LEVEL] [tag] text" on standard output, with its stack trace,
 * flushed at once. Shared by the stand-in proxy and the stand-in Bukkit server.
 */
package standin;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

public final class StandInLog {
    private StandInLog() {
    }

    /** A handler that prints to standard output, the tag (unless null) before each text. */
    public static Handler handler(String tag) {
        StreamHandler handler = new StreamHandler() {
            {
                setOutputStream(System.out);
            }

            @Override
            public synchronized void publish(LogRecord record) {
                super.publish(record);
                flush();
            }
        };
        handler.setFormatter(new Formatter() {
            @Override
            public String format(LogRecord record) {
                String text = formatMessage(record);
                if (record.getThrown() != null) {
                    java.io.StringWriter trace = new java.io.StringWriter();
                    record.getThrown().printStackTrace(new java.io.PrintWriter(trace));
                    text += System.lineSeparator() + trace;
                }
                return "[" + record.getLevel() + "] " + (tag == null ? "" : "[" + tag + "] ") + text + System.lineSeparator();
            }
        });
        return handler;
    }
}
