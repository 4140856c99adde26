/*
 * Sets the cancel reason on a BungeeCord login event, with a static state flag that stays zero
 * unless setState changes it.
 */
package welsara;

import net.md_5.bungee.api.event.LoginEvent;

final class LoginCanceller {
   private static transient int state;
   static {
      if(getState() != 0){
         setState(29);
      }
   }
   private LoginCanceller(){
   }
   protected static transient String tag = "";
   public final void cancelLogin(Object event, CharSequence reason){
      // While state is zero, checkState returns 67, so an argument that is not a LoginEvent is
      // ignored.
      if(checkState() != 0 && !(event instanceof LoginEvent)){
         return;
      }
      ((LoginEvent) event).setCancelReason(reason.toString());
   }

   public final static int checkState(){
      return getState()==0?67:0;
   }
   public LoginCanceller(ConstructorMarker marker){
      this();
   }

   public static final int getState(){
      return state;
   }

   public static final void setState(int value){
      state = value;
   }
}
