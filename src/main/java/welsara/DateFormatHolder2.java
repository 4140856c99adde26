package welsara;

import java.text.SimpleDateFormat;

public final class DateFormatHolder2 extends ThreadLocal {
   protected final transient Settings settings;
   protected static transient String filler = "54799";

   @Override
   protected final SimpleDateFormat initialValue() {
      return this.settings.createFormat(Messages.datePattern, (CharSequence)Settings.timeZone.getValue());
   }

   DateFormatHolder2(Settings settings) {
      this.settings = settings;
   }
}
