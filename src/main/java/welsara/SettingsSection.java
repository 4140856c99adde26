package welsara;

interface SettingsSection extends SettingsStore {
   boolean initialized = beginInit();

   SettingsSection named(String name);

   static boolean beginInit() {
      return true;
   }
}
