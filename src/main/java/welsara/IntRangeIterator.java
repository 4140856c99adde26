/*
 * Yields an inclusive arithmetic sequence of ints from a start value toward last by a fixed step.
 * The constructor uses the step's sign to decide whether the range is empty. nextValue advances
 * next until it equals last exactly, then clears hasNextFlag so the last value is returned only
 * once.
 */
package welsara;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntegerIterator {

   private transient int next;
   private transient boolean hasNextFlag;
   private final transient int step;
   private final transient int last;

   @Override
   public final boolean hasNext() {
      return this.hasNextFlag;
   }

   @Override
   public final int nextValue() {
      // For first 1, last 7 and step 3, calls return 1 and then 4 while advancing, then 7 with the
      // flag cleared; a further call throws.
      int index = this.next;
      String[] guard = FlowGuard.state();

      try {
         int check = index;
         if (guard == null) {
            if (index != this.last) {
               this.next += this.step;
               return index;
            }

            // The final element may only be returned once.
            check = this.hasNextFlag ? 1 : 0;
         }

         if (check == 0) {
            throw new NoSuchElementException();
         }

         this.hasNextFlag = false;
         if (guard == null) {
            return index;
         }

         this.next += this.step;
         return index;
      } catch (NoSuchElementException e) {
         // Runs the error hook before the same exception is rethrown to the caller.
         ErrorHook.invoke();
         throw passThrough(e);
      }
   }

   public IntRangeIterator(int first, int last, int step) {
      super();
      String[] guard = FlowGuard.state();
      this.step = step;
      this.last = last;

      int state;
      try {
         state = this.step;
         // A positive step needs first <= last; any other step, zero included, needs first >=
         // last.
         if (guard == null) {
            if (state > 0) {
               state = first <= last ? 1 : 0;
            } else {
               state = first >= last ? 1 : 0;
            }
         }
      } catch (NoSuchElementException e) {
         ErrorHook.invoke();
         throw passThrough(e);
      }

      this.hasNextFlag = (state & 1) != 0;
      // An empty range starts at its last element with nothing left to return.
      if (guard == null && this.hasNextFlag) {
         this.next = first;
      } else {
         this.next = this.last;
      }

      if (guard == null) {
         return;
      }

      boolean toggled = !RuntimeToggle.get();
      RuntimeToggle.set(toggled);
   }

   private static final NoSuchElementException passThrough(NoSuchElementException e) {
      return e;
   }
}
