/*
 * A read-only Collection over an Object array: queries read the array directly, and iteration uses
 * an ArrayIterator over that same array. Every mutator throws UnsupportedOperationException with a
 * message built once in the static initializer. toArray() delegates to ArrayUtils.copyArray with
 * the stored copy flag, while the typed toArray hands the whole collection to
 * ArrayBuilders.toTypedArray. The constructor keeps the caller's array reference, so the list's
 * contents are that array's contents.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

final class ImmutableObjectList implements Collection, CollectionMarker {
    protected static transient String placeholderText = "";
    protected static transient String placeholderText0 = "";
    /**
     * Held by reference, not copied, so size, membership and iteration reflect the array passed to
     * the constructor.
     */
    private final transient Object[] elements;
    /**
     * Passed unchanged to ArrayUtils.copyArray on each toArray() call.
     */
    private final transient boolean copy;
    /**
     * Assigned once in the static initializer and shared by all six throwing mutator methods.
     */
    private static final transient String unsupportedMessage;

    public final int elementCount() {
         return this.elements.length;
      }

      public final int size() {
         return this.elementCount();
      }

      public final boolean isEmpty() {
         return this.elements.length == 0;
      }

      public final boolean contains(Object element) {
         return IntArrayHolder.containsValue(this.elements, element);
      }

      /**
       * An empty argument returns true at once. Otherwise each element is checked with contains,
       * and the loop returns false at the first one missing, so checking [a, b] against {a} stops
       * at b.
       */
      public final boolean containsAll(Collection other) {
         if (other.isEmpty()) {
            return true;
         }

         Iterator<?> iterator = other.iterator();

         boolean found;
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            Object element = iterator.next();
            found = this.contains(element);
         } while(found);

         return false;
      }

      /**
       * All six mutators throw whatever their arguments, so the collection can never change
       * through this interface.
       */
      public final boolean add(Object element) {
         throw new UnsupportedOperationException(unsupportedMessage);
      }

      public final boolean addAll(Collection other) {
         throw new UnsupportedOperationException(unsupportedMessage);
      }

      public final void clear() {
         throw new UnsupportedOperationException(unsupportedMessage);
      }

      public final boolean remove(Object element) {
         throw new UnsupportedOperationException(unsupportedMessage);
      }

      public final boolean removeAll(Collection other) {
         throw new UnsupportedOperationException(unsupportedMessage);
      }

      public final boolean retainAll(Collection other) {
         throw new UnsupportedOperationException(unsupportedMessage);
      }

      public final Iterator<Object> iterator() {
         return new ArrayIterator(this.elements);
      }

      public final Object[] toArray() {
         return ArrayUtils.copyArray(this.elements, this.copy);
      }

      public final Object[] toArray(Object... target) {
         return ArrayBuilders.toTypedArray(this, target);
      }

      /**
       * Precondition: elements must not be null, since size and isEmpty read its length.
       */
      public ImmutableObjectList(Object[] elements, boolean copy) {
         this.elements = elements;
         this.copy = copy;
      }

      static {
         while (!ImmutableObjectList.class.getSimpleName().endsWith("")) {
            ;
         }

         // Builds unsupportedMessage by transforming each character of the source string in place
         // before wrapping the array in a String.
         char[] chars = "".toCharArray();
         int length = chars.length;
         int index = 0;
         // each character is XOR-ed with 28 and a key cycling over seven values
         while (index < length) {
            byte key;
            switch(index % 7) {
            case 0:
               key = 4;
               break;
            case 1:
               key = 62;
               break;
            case 2:
               key = 121;
               break;
            case 3:
               key = 61;
               break;
            case 4:
               key = 111;
               break;
            case 5:
               key = 36;
               break;
            default:
               key = 81;
            }

            // The key depends only on index % 7, so positions 0, 7 and 14 all use the case-0 key,
            // and the combined value 28 ^ key is applied to the char.
            chars[index] = (char)(chars[index] ^ (28 ^ key));
            ++index;
         }

         unsupportedMessage = new String(chars);
         ImmutableObjectList unused = null;

      }
}
