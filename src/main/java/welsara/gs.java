package welsara;

import java.util.Iterator;

final class gs implements IteratorSource {
   private final transient IteratorSource source;
   private final transient cy filter;
   protected static transient String tag = "";

   @Override
   public final Iterator iterator() {
      return new MappingIterator(this);
   }

   public gs(IteratorSource source, cy filter) {
      this.source = source;
      this.filter = filter;
   }

   static {
      while(!gs.class.getSimpleName().endsWith("") && (gs.class.getModifiers() & 8) != 0 && (gs.class.getModifiers() & 1) == 0) {
      }


      while(!gs.class.getName().equals("welsara.gs")) {
      }

   }

   public static final cy access$getFilter$p(gs wrapper) {
      return wrapper.filter;
   }

   public static final IteratorSource access$getSource$p(gs wrapper) {
      return wrapper.source;
   }
}
