package welsara;

import java.util.Locale;

final class StatsReporter implements Runnable {
    protected final transient DataSource source;
    protected final transient CommandSource sender;
    protected final transient WelsaRaCommand command;
    private static final transient String header;
    protected static transient String tag = "";
    
    StatsReporter(final WelsaRaCommand command, final DataSource source, final CommandSource sender) {
        this.command = command;
        this.source = source;
        this.sender = sender;
    }
    
    @Override
    public final void run() {
        final String[] strings = CommandHelper.getStrings();
        final Database database = this.source.open();
        try {
            if (strings == null) {
                final boolean busy;
                try {
                    busy = database.isClosed();
                } catch (final WrappedCauseException e) {
                    ErrorHook.trigger();
                    throw e;
                }
                if (busy) {
                    CommandBase.sendMessage(this.sender, Messages.databaseBusy);
                    return;
                }
                final Kind[] kinds = Kind.all();
                final int length = kinds.length;
                for (int i = 0; i < length; ++i) {
                    final Kind kind = kinds[i];
                    if (strings != null) {
                        return;
                    }
                    final boolean enabled;
                    try {
                        enabled = kind.isPunishmentTable();
                    } catch (final WrappedCauseException e) {
                        ErrorHook.trigger();
                        throw e;
                    }
                    if (enabled) {
                        final long count = database.countByKind(kind, false);
                        database.clearKind(kind);
                        CommandBase.sendMessage(this.sender, MessageConstants.ACCENT + StatsReporter.header + MessageConstants.HIGHLIGHT + count + MessageConstants.ACCENT + " " + kind.name().toLowerCase(Locale.ENGLISH) + "");
                    }
                    if (strings != null) {
                        break;
                    }
                }
            }
        }
        finally {
            if (strings != null) {
                database.close();
                return;
            }
            if (database != null) {
                database.close();
            }
        }
    }
    
    static {
        final char[] charArray = "".toCharArray();
        int n = 0;
        // decode the stored text in place
        while (n < charArray.length) {
            char c2;
            switch (n % 7) {
                case 0: {
                    c2 = 'y';
                    break;
                }
                case 1: {
                    c2 = 's';
                    break;
                }
                case 2: {
                    c2 = '4';
                    break;
                }
                case 3: {
                    c2 = '\u000b';
                    break;
                }
                case 4: {
                    c2 = '{';
                    break;
                }
                case 5: {
                    c2 = '\u0011';
                    break;
                }
                default: {
                    c2 = 'g';
                    break;
                }
            }
            charArray[n] = (char)(charArray[n] ^ (40 ^ c2));
            ++n;
        }
        header = new String(charArray);
    }
}
