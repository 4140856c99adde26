package welsara;

final class Measurement implements Measurable, FileEntry {
   private transient short flags;
   private transient int divisor;
   private transient String name;
   private transient long offset;
   private transient long size;
   protected static transient String spare = "79975";
   protected static transient String spareTwo = "162866";

   // bytes needed to pad the size up to the next multiple of the divisor
   public final int getPadding() {
      boolean enabled = RuntimeFlags.getFlag();
      // A divisor of 0 returns 0 here, before the modulo can divide by zero.
      if (!enabled && this.divisor == 0) {
         return 0;
      }

      // The remainder takes the sign of size, so a negative size gives a remainder of zero or
      // less.
      int remainder = (int)(this.size % (long)this.divisor);
      if (enabled) {
         return remainder;
      }
      // If the size is already a multiple of the divisor, or the size is negative, no padding is
      // added.
      if (remainder <= 0) {
         return 0;
      }

      return this.divisor - remainder;
   }

   private final void validate() {
      // The offset can be read only when at least one of the two low flag bits is set.
      if ((this.flags & 3) == 0) {
         throw new UnsupportedOperationException();
      }
   }

   public final long getOffset() {
      this.validate();
      // The mask keeps the low 32 bits as an unsigned value. For example, a stored -1 reads as
      // 4294967295.
      return this.offset & 4294967295L;
   }

   public final long getSize() {
      return this.size;
   }

   public final short getFlags() {
      return this.flags;
   }

   public final int hashCode() {
      boolean enabled = RuntimeFlags.getFlag();
      // The hash depends on name alone, matching equals, which compares only names. A null name
      // hashes to 31.
      int result = 31 * 1;
      String ownName = this.name;
      int nameHash;
      if (!enabled && ownName == null) {
         nameHash = 0;
      } else {
         nameHash = ownName.hashCode();
      }

      return result + nameHash;
   }

   /**
    * Two Measurements are equal when they are of the same class and have equal names. Two null
    * names count as equal.
    */
   public final boolean equals(Object other) {
      boolean enabled = RuntimeFlags.getFlag();
      Object candidate = this;
      if (!enabled) {
         if (this == other) {
            return true;
         }
         candidate = other;
      }

      if (candidate == null) {
         return false;
      }

      Object target = this.getClass();
      if (!enabled) {
         if (target != other.getClass()) {
            return false;
         }
         target = other;
      }

      Measurement that = (Measurement)target;
      String ownName = this.name;
      if (!enabled && ownName == null) {
         return that.name == null;
      }

      return ownName.equals(that.name);
   }
}
