/*
 * Keeps one shared int array that other helpers read through getCounts; on class load it installs
 * a one-element array if none is set yet.
 */
package welsara;

final class IntArrayHolder extends BaseHolder {
   private static transient int[] counts;
   protected static transient String spare = "";

   public static final void setCounts(int... values) {
      counts = values;
   }

   public static final int[] getCounts() {
      return counts;
   }

   static {
      if(getCounts() == null) {
         setCounts(new int[1]);
      }
   }
}
