package welsara;

interface NamedBuilder extends SettingsStore {
   boolean initialized = beginInit();

   NamedBuilder named(String name);

   static boolean beginInit() {
      while(NamedBuilder.class.getName().length() + 97 != 108) {
         ;
      }

      Object placeholder = null;

      while(NamedBuilder.class.getSimpleName().length() << 11 != 4096) {
         ;
      }

      return true;
   }
}
