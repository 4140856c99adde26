/*
 * Defers a string lookup: each getValue call asks the reflective lookup for the stored key, and
 * nothing is cached.
 */
package welsara;

final class LazyStringValue extends BaseSerializableValue implements ValueFunction {
   protected final transient ReflectiveLookup source;
   protected final transient String lookupKey;
   protected static transient String codeSuffix = "78935";

   LazyStringValue(ReflectiveLookup source, String lookupKey) {
      super(0);
      this.source = source;
      this.lookupKey = lookupKey;
   }

   @Override
   public final String getValue() {
      // The lookup result is returned as is, with no null check.
      return this.source.lookupAddress(this.lookupKey);
   }

}
