/*
 * Combines Base and MessageSourceChannel and sets its begin constant by calling begin, which
 * returns true.
 */
package welsara;

interface ReadyMarker extends Base, MessageSourceChannel {
   boolean begin = begin();

   static boolean begin() {
      while(!ReadyMarker.class.getName().endsWith("")) {
      }

      return true;
   }
}
