/*
 * Broadcasts a message about a punishment entry. The static block builds the template once at
 * class load. execute fills it in three passes: the formatter with the message key, then the
 * entry's placeholders, then the sender, key and argument. The result goes to the database
 * handle's broadcast. convert casts its argument to Database, runs execute and returns the shared
 * result marker.
 */
package welsara;

final class MessageSender2 extends BaseSerializableValue implements cy {
    protected final transient String senderName;
    protected final transient String messageKey;
    protected final transient PunishmentEntry recipient;
    protected final transient String messageArg;
    private static final transient String messageTemplate;

    @Override
    public final Object convert(Object object) {
        this.execute((Database) object);
        return ResultSentinel.INSTANCE;
    }

    static {
        // Decodes the message template.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // Each char is XORed with 125 ^ key, and key repeats every seven positions by index % 7,
        // so the template keeps the input's length.
        while (index < length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 9;
                    break;
                case 1:
                    key = 117;
                    break;
                case 2:
                    key = 105;
                    break;
                case 3:
                    key = 108;
                    break;
                case 4:
                    key = 115;
                    break;
                case 5:
                    key = 22;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (125 ^ key));
            index++;
        }
        messageTemplate = new String(chars);
    }

    MessageSender2(String senderName, String messageKey, PunishmentEntry recipient, String messageArg) {
        super(1);
        this.senderName = senderName;
        this.messageKey = messageKey;
        this.recipient = recipient;
        this.messageArg = messageArg;
    }

    public final void execute(Database database) {
        CharSequence template = Messages.formatter.format(messageTemplate, this.messageKey);
        CharSequence filled = PlaceholderReplacer.replace(template, this.recipient);
        // The last pass gets messageKey twice, plus senderName and messageArg, and the trailing
        // true goes to broadcast unchanged.
        database.getHandle().broadcast(this.senderName, PlaceholderReplacer.replace(filled, this.messageKey, this.messageKey, this.senderName, this.messageArg), true);
    }
}
