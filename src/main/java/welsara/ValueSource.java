/*
 * Combines Provider and Lookable with two accessors, and sets the constant initialized through
 * beginInit when the interface initializes.
 */
package welsara;

interface ValueSource extends Provider, Lookable {
   boolean initialized = beginInit();

   Object getValue2();

   ReadyExtension getHandle();

   static boolean beginInit() {
      while(!ValueSource.class.getName().endsWith("")) {
         ;
      }

      // The returned true is stored in the initialized constant once the loop exits.
      return true;
   }
}
