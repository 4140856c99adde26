package welsara;

import java.util.ArrayList;
import java.util.List;

/**
 * The top of the text helpers: gP, go, IntParser and this. The static methods that take a mask and a
 * marker are the forms with default arguments that the files call.
 */
final class StringHelpers extends IntParser {
    private static final BaseSerializableValue[] items = new BaseSerializableValue[0];
    private static final GuardToken[] guardTokens = new GuardToken[0];

    public static final BaseSerializableValue[] items() {
        return items;
    }

    public static final BaseSerializableValue[] getItems() {
        return items;
    }

    public static final BaseSerializableValue[] getFlags() {
        return items;
    }

    public static final GuardToken[] guardTokens() {
        return guardTokens;
    }

    /**
     * The index of the first of the chars at or after start, or -1.
     */
    public static final int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        for (int index = Math.max(start, 0); index < text.length(); index++) {
            char c = text.charAt(index);
            for (char candidate : chars) {
                if (c == candidate || ignoreCase && (Character.toUpperCase(c) == Character.toUpperCase(candidate)
                        || Character.toLowerCase(c) == Character.toLowerCase(candidate))) {
                    return index;
                }
            }
        }
        return -1;
    }

    public static final Character charAtOrNull(CharSequence text, int index) {
        return index >= 0 && index < text.length() ? text.charAt(index) : null;
    }

    public static final boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int index = 0; index < text.length(); index++) {
            if (!Character.isWhitespace(text.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    public static final boolean areEqual(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static final boolean startsWith(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static final boolean endsWith(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static final boolean contains(CharSequence text, CharSequence part, boolean ignoreCase, int mask, Object marker) {
        return indexOf(text.toString(), part.toString(), ignoreCase) >= 0;
    }

    public static final boolean contains(CharSequence text, char c, boolean ignoreCase, int mask, Object marker) {
        return indexOf(text.toString(), String.valueOf(c), ignoreCase) >= 0;
    }

    private static int indexOf(String text, String part, boolean ignoreCase) {
        for (int index = 0; index + part.length() <= text.length(); index++) {
            if (text.regionMatches(ignoreCase, index, part, 0, part.length())) {
                return index;
            }
        }
        return -1;
    }

    public static final String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if (oldValue.isEmpty()) {
            return text;
        }
        StringBuilder result = new StringBuilder();
        int from = 0;
        for (int index = indexOf(text, oldValue, ignoreCase); index >= 0; index = indexOf(text.substring(from), oldValue, ignoreCase)) {
            result.append(text, from, from + index).append(newValue);
            from += index + oldValue.length();
        }
        return result.append(text.substring(from)).toString();
    }

    /**
     * The text after the first delimiter, or the missing value (the text itself when null) without one.
     */
    public static final String substringAfter(String text, String delimiter, String missing, int mask, Object marker) {
        int index = text.indexOf(delimiter);
        if (index < 0) {
            return missing == null ? text : missing;
        }
        return text.substring(index + delimiter.length());
    }

    public static final String trimStart(String text, char[] chars) {
        int start = 0;
        while (start < text.length() && new String(chars).indexOf(text.charAt(start)) >= 0) {
            start++;
        }
        return text.substring(start);
    }

    /**
     * The template with each $n replaced by group n of the match.
     */
    public static final String format(CharSequence template, java.util.regex.MatchResult match) {
        StringBuilder builder = new StringBuilder();
        String text = template.toString();
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c == '$' && index + 1 < text.length() && Character.isDigit(text.charAt(index + 1))) {
                int group = text.charAt(++index) - '0';
                builder.append(group <= match.groupCount() && match.group(group) != null ? match.group(group) : "");
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Splits around any of the delimiters; a limit above 0 caps the number of parts.
     */
    public static final List split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        String value = text.toString();
        List parts = new ArrayList();
        int from = 0;
        while (limit <= 0 || parts.size() < limit - 1) {
            int next = -1;
            String found = null;
            for (String delimiter : delimiters) {
                if (delimiter.isEmpty()) {
                    continue;
                }
                int index = indexOf(value.substring(from), delimiter, ignoreCase);
                if (index >= 0 && (next < 0 || index < next)) {
                    next = index;
                    found = delimiter;
                }
            }
            if (found == null) {
                break;
            }
            parts.add(value.substring(from, from + next));
            from += next + found.length();
        }
        parts.add(value.substring(from));
        return parts;
    }
}
