package welsara;

interface NamedBuilder extends SettingsStore {
   boolean initialized = beginInit();

   NamedBuilder named(String name);

   static boolean beginInit() {
      return true;
   }
}
