package welsara;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The time task of the admin command: a time in milliseconds as a date of the plugin's time zone, or a
 * date as milliseconds.
 */
final class TimeTask implements Runnable {
    private final String argument;
    private final CommandSource sender;
    private final SimpleDateFormat format;

    TimeTask(WelsaRaCommand command, PunishmentService handle, String argument, DataSource source, Calendar calendar, CommandSource sender, SimpleDateFormat format) {
        this.argument = argument;
        this.sender = sender;
        this.format = format;
    }

    @Override
    public final void run() {
        try {
            CommandBase.sendMessage(this.sender, MessageConstants.VALUE + this.format.format(new Date(Long.parseLong(this.argument))));
            return;
        } catch (NumberFormatException e) {
            // not milliseconds: a date
        }
        try {
            CommandBase.sendMessage(this.sender, MessageConstants.VALUE + String.valueOf(this.format.parse(this.argument).getTime()));
        } catch (ParseException e) {
            CommandBase.sendMessage(this.sender, Messages.invalidDuration);
        }
    }
}
