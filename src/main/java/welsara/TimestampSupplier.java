package welsara;

final class TimestampSupplier extends BaseSerializableValue implements StartableTask {

    public final long getTimestampValue() {
        // Same query as OffsetSupplier except for Kind.TIMESTAMP.
        return Database.countByKind(source, Kind.KICKS, false, 2, null);
    }

    @Override
    public final Object getValue() {
        // The long result is boxed to Long.
        return getTimestampValue();
    }

    protected final transient Database source;

    TimestampSupplier(final Database source) {
        super(0);
        this.source = source;
    }
}
