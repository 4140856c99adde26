package welsara;

final class BlockedLoginNotice extends BaseSerializableValue implements cy {
    protected final transient PunishmentEntry entry;
    protected final transient String name;
    protected final transient String permission;
    protected final transient String reason;
    private static final transient String label;

    @Override
    public final Object convert(Object input) {
        this.dispatch((Database)input);
        return ResultSentinel.INSTANCE;
    }

    public final void dispatch(Database database) {
        String message = Joiner.replaceAll(PlaceholderReplacer.replace(PlaceholderReplacer.replace(Messages.SETTING_TEMPLATE, this.entry), this.name, this.name, this.permission, this.reason), new CharSequence[]{label, this.name});
        BukkitSide[] counters = FlagHolder.counters();
        database.getHandle().broadcast(this.permission, message, true);
        if(counters == null) {
            int count = BukkitSide.getCount();
            BukkitSide.setCount(count + 1);
        }

    }

    // Decodes the label with a rotating XOR key.
    static {
        char[] encoded = "".toCharArray();
        char[] decoded = encoded;
        int index = 0;

        for(int seed = 5; encoded.length > index; ++index) {
            char current = decoded[index];
            char mask = '\u0000';
            switch(index % 7) {
            case 0:
                mask = 111;
                break;
            case 1:
                mask = 59;
                break;
            case 2:
                mask = 96;
                break;
            case 3:
                mask = 36;
                break;
            case 4:
                mask = 5;
                break;
            case 5:
                mask = 106;
                break;
            default:
                mask = 35;
            }

            decoded[index] = (char)(seed ^ current ^ mask);
        }

        String text = new String(decoded);
        label = text;
    }

    BlockedLoginNotice(PunishmentEntry entry, String name, String permission, String reason) {
        super(1);
        this.entry = entry;
        this.name = name;
        this.permission = permission;
        this.reason = reason;
    }
}
