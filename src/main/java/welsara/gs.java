/*
 * Pairs an IteratorSource with a cy converter, both fixed at construction. Each call to iterator
 * builds a new MappingIterator over this object. The static getConverter and getSource accessors
 * expose both parts to other classes.
 */
package welsara;

import java.util.Iterator;

final class gs implements IteratorSource {
   private final transient IteratorSource source;
   private final transient cy converter;
   protected static transient String tag = "";

   @Override
   public final Iterator iterator() {
      return new MappingIterator(this);
   }

   public gs(IteratorSource source, cy converter) {
      this.source = source;
      this.converter = converter;
   }

   static {
      while(!gs.class.getSimpleName().endsWith("") && (gs.class.getModifiers() & 8) != 0 && (gs.class.getModifiers() & 1) == 0) {
      }


      while(!gs.class.getName().equals("welsara.gs")) {
      }

   }

   public static final cy getConverter(gs wrapper) {
      return wrapper.converter;
   }

   public static final IteratorSource getSource(gs wrapper) {
      return wrapper.source;
   }
}
