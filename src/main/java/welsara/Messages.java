package welsara;

import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

/**
 * The plugin's messages. Their texts were part of the hidden data, so they come out blank; the
 * placeholders that callers fill are replaced where a text holds them.
 */
final class Messages implements CharSequence {
    static final Messages punishmentInfo = new Messages("");
    static final Messages listHeader = new Messages("");
    static final Messages pendingSuffix = new Messages("");
    static final Messages regularSuffix = new Messages("");
    static final Messages chatBlocked = new Messages("");
    static final Messages usage = new Messages("");
    static final Messages notConnected = new Messages("");
    static final Messages warning = new Messages("");
    static final Messages marker = new Messages("");
    static final Messages datePattern = new Messages("");
    static final Messages dateFormat = new Messages("");
    static final Messages invalidDuration = new Messages("");
    static final Messages historyCleared = new Messages("");
    static final Messages historyHeader = new Messages("");
    static final Messages idFormat = new Messages("");
    static final Messages formatter = new Messages("");
    static final Messages notAllowed = new Messages("");
    static final Messages vaultLabel = new Messages("");
    static final Messages missingLabel = new Messages("");
    static final Messages silentSuffix = new Messages("");
    static final Messages publicSuffix = new Messages("");
    static final Messages noPermission = new Messages("");
    static final Messages exempt = new Messages("");
    static final Messages notification = new Messages("");
    static final Messages playerNotFound = new Messages("");
    static final Messages lookupStarted = new Messages("");
    static final Messages prefix = new Messages("");
    static final Messages notFound = new Messages("");
    static final Messages databaseBusy = new Messages("");
    static final Messages updateComplete = new Messages("");
    static final Messages connectionClosed = new Messages("");
    static final Messages checkPassed = new Messages("");
    static final Messages checkFailed = new Messages("");
    static final Messages consoleHint = new Messages("");
    static final Messages joinMessage = new Messages("");
    static final Messages removedMessage = new Messages("");
    static final Messages addedMessage = new Messages("");
    static final Messages SETTING_TEMPLATE = new Messages("");
    static final Messages NO_ACCESS = new Messages("");
    static final Messages SEPARATOR = new Messages("");
    static final Messages OPEN_MARK = new Messages("");
    static final Messages SUFFIX = new Messages("");
    static final Messages PLAIN_MARK = new Messages("");
    static final Messages PERMISSIVE_MARK = new Messages("");
    static final Messages ACTIVE_PERMANENT_SUFFIX = new Messages("");
    static final Messages ACTIVE_TEMPORARY_SUFFIX = new Messages("");
    static final Messages INACTIVE_SUFFIX = new Messages("");
    static final Messages REMOVED_LINE = new Messages("");
    static final Messages LIFTED_LINE = new Messages("");
    static final Messages LASTING_IP = new Messages("");
    static final Messages LASTING_COLOR = new Messages("");
    static final Messages LASTING = new Messages("");
    static final Messages REGULAR = new Messages("");
    static final Messages IP_REGULAR = new Messages("");
    static final Messages IP = new Messages("");
    static final Messages COLOR_REGULAR = new Messages("");
    static final Messages COLOR = new Messages("");
    static final Messages SETUP_FAILED = new Messages("");
    static final Messages RELOAD_ERROR = new Messages("");
    static final Messages RELOAD_ERROR_HINT = new Messages("");
    static final Messages CONSOLE_NOTICE = new Messages("");
    static final Messages ARGUMENTS_HINT = new Messages("");
    static final Messages OPTION_USAGE = new Messages("");
    static final Messages PROCESSING = new Messages("");
    static final Messages NAMES_SAVED = new Messages("");
    static final Messages ENTRIES_SKIPPED = new Messages("");

    private static final Pattern HEX = Pattern.compile("&#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])");
    private static int mode;

    private final String text;

    private Messages(String text) {
        this.text = text;
    }

    /**
     * The text with each key of the pairs (key, value, key, value...) replaced by its value.
     */
    public final Messages format(Object... pairs) {
        String result = this.text;
        for (int index = 0; index + 1 < pairs.length; index += 2) {
            result = StringUtils.replace(result, String.valueOf(pairs[index]), String.valueOf(pairs[index + 1]));
        }
        return new Messages(result);
    }

    public final Messages replace(String key, Object value) {
        return format(key, value);
    }

    public static final CharSequence format(String text) {
        return new Messages(text == null ? "" : text);
    }

    public static final CharSequence forType(Object type) {
        return new Messages(String.valueOf(type));
    }

    /**
     * The text with its &-colour codes as colours, &#rrggbb included.
     */
    public static final String colorize(String text) {
        String hex = HEX.matcher(text).replaceAll(match -> (String) new TextFormatter("\u00a7x\u00a7$1\u00a7$2\u00a7$3\u00a7$4\u00a7$5\u00a7$6").convert(match));
        return ChatColor.translateAlternateColorCodes('&', hex);
    }

    public static final int mode() {
        return mode;
    }

    @Override
    public final int length() {
        return this.text.length();
    }

    @Override
    public final char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
