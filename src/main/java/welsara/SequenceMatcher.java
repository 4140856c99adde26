/*
 * Adapts an entry search to the two-argument Merger form: merge casts its arguments to text and
 * start index, and match hands them, with the stored entries and case flag, to MatchFinder.
 */
package welsara;

import java.util.Collection;
import java.util.List;

final class SequenceMatcher extends BaseSerializableValue implements Merger {
    protected final transient List entries;
    protected final transient boolean ignoreCase;

    @Override
    public final Object merge(Object first, Object second) {
        return this.match((CharSequence)first, ((Number)second).intValue());
    }

    // Looks the text up in the entries and returns the hit's position and length, or null without a hit.
    public final Pair match(CharSequence text, int index) {
        BaseSerializableValue[] flags = StringHelpers.getFlags();
        // Without flags from StringHelpers, the lookup returns null before any search runs.
        if (flags == null) {
            return null;
        }
        Pair found;
        try {
            found = MatchFinder.find(text, this.entries, index, this.ignoreCase, false);
        } catch (DecodeException error) {
            throw wrapError(error);
        }
        if (found == null) {
            return null;
        }
        try {
            // The matched string is replaced by its length, so a five-character match yields its
            // first part paired with 5.
            return PairFactory.of(found.getFirst(), ((String)found.getSecond()).length());
        } catch (DecodeException error) {
            throw wrapError(error);
        }
    }

    SequenceMatcher(List entries, boolean ignoreCase) {
        super(2);
        this.entries = entries;
        this.ignoreCase = ignoreCase;
    }

    private static final DecodeException wrapError(DecodeException error) {
        return error;
    }
}
