/*
 * Iterates over an array of objects in order, keeping a cursor that next advances and hasNext
 * compares with the array length. Removal is refused with an UnsupportedOperationException whose
 * message is built once in the static initializer by XOR-ing characters.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ArrayIterator implements Iterator, StartupGuard {
   private transient int index;
   private final transient Object[] items;
   private static final transient String removeMessage;
   protected static transient String tokenA = "75353";
   protected static transient String tokenB = "";

   /**
    * Reports more elements only when ObjectUtils.state() is non-null, and the result is reduced to
    * its low bit, so 1 means true.
    */
   public final boolean hasNext() {
      BaseSerializableValue[] flags = ObjectUtils.state();
      try {
         int result = this.index;
         if (flags != null) {
            result = this.index < this.items.length ? 1 : 0;
         }

         return (result & 1) != 0;
      } catch (ArrayIndexOutOfBoundsException e) {
         throw passThrough(e);
      }
   }

   public final Object next() {
      try {
         ArrayIndexOutOfBoundsException failure;
         try {
            return this.items[this.index++];
         } catch (ArrayIndexOutOfBoundsException e) {
            failure = e;
         }

         // Undoes the post-increment from the failed read so the cursor stays at the array length
         // and later calls fail the same way.
         --this.index;
         throw new NoSuchElementException(failure.getMessage());
      } catch (Throwable e) {
         // rethrow throws the caught Throwable unchanged, checked ones included, because the
         // generic cast is erased at runtime.
         throw rethrow(e);
      }
   }

   public final void remove() {
      throw new UnsupportedOperationException(removeMessage);
   }

   private static final ArrayIndexOutOfBoundsException passThrough(ArrayIndexOutOfBoundsException exception) {
      return exception;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T)exception;
   }

   static {
      while(!ArrayIterator.class.getName().startsWith("welsara.") && (ArrayIterator.class.getModifiers() & 1) == 0) {
      }

      char[] chars = "".toCharArray();
      int key = 12;
      int pos = 0;

      while(pos < chars.length) {
         int mask;
         switch(pos % 7) {
         case 0:
            mask = 77;
            break;
         case 1:
            mask = 100;
            break;
         case 2:
            mask = 84;
            break;
         case 3:
            mask = 22;
            break;
         case 4:
            mask = 110;
            break;
         case 5:
            mask = 114;
            break;
         default:
            mask = 20;
         }

         // Each character is XORed with the fixed key and with a mask chosen by its position
         // modulo 7.
         chars[pos] = (char)(chars[pos] ^ key ^ mask);
         ++pos;
      }

      removeMessage = new String(chars);
   }

   /**
    * The varargs array is kept by reference, so later writes to that array show up in iteration.
    */
   public ArrayIterator(Object... items) {
      this.items = items;
   }
}
