package welsara;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The units of a duration as it is written in commands and settings: an amount and a unit suffix,
 * e.g. 30s, 10m, 2h, 7d, 1w, 3mo, 1y; several may follow each other (1d12h).
 */
enum DurationUnit {
    SECONDS(1000L, "s", "sec", "second", "seconds"),
    MINUTES(60_000L, "m", "min", "minute", "minutes"),
    HOURS(3_600_000L, "h", "hour", "hours"),
    DAYS(86_400_000L, "d", "day", "days"),
    WEEKS(604_800_000L, "w", "week", "weeks"),
    MONTHS(2_592_000_000L, "mo", "month", "months"),
    YEARS(31_536_000_000L, "y", "year", "years");

    private static final Pattern PART = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([a-z]+)");

    private final long millis;
    private final String[] suffixes;

    DurationUnit(long millis, String... suffixes) {
        this.millis = millis;
        this.suffixes = suffixes;
    }

    public final long toMillis(double amount) {
        return (long) (amount * this.millis);
    }

    /**
     * The unit that the suffix names, ignoring case, or null.
     */
    public static final DurationUnit fromSuffix(String suffix) {
        String wanted = suffix.trim().toLowerCase(Locale.ENGLISH);
        for (DurationUnit unit : values()) {
            for (String candidate : unit.suffixes) {
                if (candidate.equals(wanted)) {
                    return unit;
                }
            }
        }
        return null;
    }

    /**
     * The milliseconds that the text gives, or the default when it is blank or no duration.
     */
    public static final long parseMillis(String text, long defaultMillis) {
        String value = text == null ? "" : text.trim().toLowerCase(Locale.ENGLISH);
        Matcher matcher = PART.matcher(value);
        long total = 0L;
        int end = 0;
        while (matcher.find() && matcher.start() == end) {
            DurationUnit unit = fromSuffix(matcher.group(2));
            if (unit == null) {
                return defaultMillis;
            }
            total += unit.toMillis(Double.parseDouble(matcher.group(1)));
            end = matcher.end();
        }
        return end == 0 || end != value.length() ? defaultMillis : total;
    }
}
