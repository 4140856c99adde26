package welsara;

import java.util.Date;

final class DateText extends BaseSerializableValue implements ValueFunction {
   protected final transient DateFormatter formatRef;
   protected final transient Endpoint dateSource;

   DateText(DateFormatter formatRef, Endpoint dateSource) {
      super(0);
      this.formatRef = formatRef;
      this.dateSource = dateSource;
   }

   @Override
   public final CharSequence getValue() {
      int[] flags = CommandRunner.getFlags();
      PunishmentService databaseHandle = this.formatRef.dateFormat;
      Date date;
      long time;
      if (flags == null && (date = this.dateSource.getDate()) != null) {
         time = date.getTime();
      } else {
         time = 0L;
      }
      return databaseHandle.format(time);
   }
}
