package welsara;

import java.util.Collection;

final class MatchFinder {
    /**
     * The first (or, with last, the final) place at or from index where one of the strings occurs,
     * as the pair of its index and the string; null without a match.
     */
    public static final Pair find(CharSequence text, Collection strings, int index, boolean ignoreCase, boolean last) {
        String value = text.toString();
        int step = last ? -1 : 1;
        int start = last ? Math.min(index, value.length()) : Math.max(index, 0);
        for (int position = start; position >= 0 && position <= value.length(); position += step) {
            for (Object candidate : strings) {
                String string = (String) candidate;
                if (value.regionMatches(ignoreCase, position, string, 0, string.length())) {
                    return PairFactory.of(position, string);
                }
            }
        }
        return null;
    }
}
