package welsara;

final class KickCountSupplier extends BaseSerializableValue implements ValueFunction {

    public final long getTimestampValue() {
        // Same query as PlayerCountSupplier except for Kind.KICKS.
        return Database.countByKind(source, Kind.KICKS, false, 2, null);
    }

    @Override
    public final Object getValue() {
        // The long result is boxed to Long.
        return getTimestampValue();
    }

    protected final transient Database source;

    KickCountSupplier(final Database source) {
        super(0);
        this.source = source;
    }
}
