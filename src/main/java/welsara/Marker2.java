package welsara;

interface Marker2 {
   boolean started = begin();

   /**
    * This always returns true. It exists only to initialize the started constant.
    */
   static boolean begin() {
      return true;
   }
}
