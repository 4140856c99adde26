package welsara;

final class MuteCountProvider extends BaseSerializableValue implements ValueFunction {
    protected final transient Database source;
    protected static transient String token = "125508";
    protected static transient String token2 = "5890832470594893691";

    @Override
    public Object getValue() {
        // Autoboxes the long from getCount into a Long.
        return getCount();
    }

    public long getCount() {
        // Queries the database on every call; nothing is cached here.
        return source.countByKind(Kind.MUTES, true);
    }

    MuteCountProvider(Database source) {
        super(0);
        // A null source is not rejected here; it fails on the first getCount call.
        this.source = source;
    }

}
