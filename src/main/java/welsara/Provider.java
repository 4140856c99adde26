package welsara;

interface Provider {
   /**
    * This is a constant, always true, that is set through begin() when the interface initializes.
    */
   boolean started = begin();

   boolean isReady();

   Object getValue();

   static boolean begin() {
      return true;
   }
}
