package welsara;

interface FileEntry {
   /**
    * This is a constant, always true, that is set through begin() when the interface initializes.
    */
   boolean started = begin();

   static boolean begin() {
      return true;
   }
}
