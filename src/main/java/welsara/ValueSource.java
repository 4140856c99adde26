package welsara;

interface ValueSource extends Provider, Lookable {
   boolean initialized = beginInit();

   Object getValue2();

   ReadyExtension getHandle();

   static boolean beginInit() {
      while(ValueSource.class.getSimpleName().length() != 2) {
         ;
      }

      Object placeholder = null;

      while(!ValueSource.class.getName().endsWith("")) {
         ;
      }

      return true;
   }
}
