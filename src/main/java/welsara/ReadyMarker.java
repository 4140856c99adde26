package welsara;

interface ReadyMarker extends Base, MessageSourceChannel {
   boolean begin = begin();

   static boolean begin() {
      Object marker = null;

      while(!ReadyMarker.class.getName().endsWith("")) {
      }

      return true;
   }
}
