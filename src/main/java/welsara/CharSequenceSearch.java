/*
 * Fits a character-set search to the two-argument Merger interface: merge casts its inputs and
 * passes them to search, which looks for any configured char at or after start, with case ignored
 * when the flag is set.
 */
package welsara;

final class CharSequenceSearch extends BaseSerializableValue implements Merger {
   protected final transient char[] chars;
   protected final transient boolean ignoreCase;

   @Override
   public final Object merge(Object sequence, Object start) {
      return this.search((CharSequence)sequence, ((Number)start).intValue());
   }

   public final Pair search(CharSequence sequence, int start) {
      int index = StringHelpers.indexOfAny(sequence, this.chars, start, this.ignoreCase);
      BaseSerializableValue[] items = StringHelpers.getItems();
      // A match at index 5 yields the pair (5, 1); null is returned only when getItems() is
      // non-null and nothing matched.
      return items != null && index < 0?null:PairFactory.of(index, 1);
   }

   CharSequenceSearch(char[] chars, boolean ignoreCase) {
      super(2);
      this.chars = chars;
      this.ignoreCase = ignoreCase;
   }
}
