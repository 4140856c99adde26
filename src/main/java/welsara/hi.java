/*
 * Extends ReadyMarker and ValueFunction and sets its own begin constant by calling begin, which
 * returns true.
 */
package welsara;

interface hi extends ReadyMarker, ValueFunction {
   boolean begin = begin();

   static boolean begin() {
      while(hi.class.getName().length() != 11 && (hi.class.getModifiers() & 8) != 0) {
      }

      return true;
   }
}
