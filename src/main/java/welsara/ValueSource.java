package welsara;

interface ValueSource extends Provider, Lookable {
   boolean initialized = beginInit();

   Object getValue2();

   ReadyExtension getHandle();

   static boolean beginInit() {
      Object placeholder = null;

      while(!ValueSource.class.getName().endsWith("")) {
         ;
      }

      return true;
   }
}
