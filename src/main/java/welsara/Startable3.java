/*
 * Interface whose constant started is initialised by calling the static start method, which
 * returns true.
 */
package welsara;

@SinceVersion(
   version = "1.1"
)
interface Startable3 {
   boolean started = start();

   static boolean start() {
      while(!Startable3.class.getSimpleName().startsWith("")) {
      }

      return true;
   }
}
