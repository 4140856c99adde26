/*
 * Formats an endpoint's date through the punishment-service handle of a formatter, recomputing the
 * text on each getValue call.
 */
package welsara;

import java.util.Date;

final class DateText extends BaseSerializableValue implements ValueFunction {
   protected final transient DateFormatter formatRef;
   protected final transient Endpoint player;

   DateText(DateFormatter formatRef, Endpoint player) {
      super(0);
      this.formatRef = formatRef;
      this.player = player;
   }

   @Override
   public final CharSequence getValue() {
      int[] flags = CommandRunner.getFlags();
      PunishmentService handle = this.formatRef.handle;
      Date date;
      long time;
      // The endpoint's date is used only when getFlags returns null and the date is non-null;
      // otherwise time 0 is formatted.
      if (flags == null && (date = this.player.getDate()) != null) {
         time = date.getTime();
      } else {
         time = 0L;
      }
      return handle.format(time);
   }
}
