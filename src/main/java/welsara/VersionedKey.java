package welsara;

final class VersionedKey implements FileEntry {
   private transient String name;
   private transient long value;
   private static final transient String tag = "";
   protected static transient String filler = "";

   public final long getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      String marker = ListMerger.getCachedValue();
      int result = 31 * 1;
      int nameHash;
      // without a marker the name is hashed without a null check
      if (marker != null && this.name == null) {
         nameHash = 0;
      } else {
         nameHash = this.name.hashCode();
      }
      result += nameHash;
      if (FlagCheck.isRaised()) {
         ListMerger.setCachedValue(tag);
      }

      return result;
   }

   @Override
   public final boolean equals(Object o) {
      String marker = ListMerger.getCachedValue();
      Object candidate = this;
      // without a marker the identity and class checks are skipped
      if (marker != null) {
         if (this == o) {
            return true;
         }
         candidate = o;
      }

      if (candidate == null) {
         return false;
      }

      Object other = this.getClass();
      if (marker != null) {
         if (other != o.getClass()) {
            return false;
         }
         other = o;
      }

      VersionedKey key = (VersionedKey)other;
      String name = this.name;
      if (marker != null && name == null) {
         return key.name == null;
      }

      return name.equals(key.name);
   }
}
