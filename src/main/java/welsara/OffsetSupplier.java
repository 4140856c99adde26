package welsara;

final class OffsetSupplier extends BaseSerializableValue implements StartableTask {

    public final long getOffsetValue() {
        // Same query as TimestampSupplier except for Kind.OFFSET.
        return Database.countByKind(source, Kind.PLAYERS, false, 2, null);
    }

    @Override
    public final Object getValue() {
        return getOffsetValue();
    }

    /**
     * Transient, so Java serialization does not write it.
     */
    protected final transient Database source;

    OffsetSupplier(final Database source) {
        super(0);
        this.source = source;
    }
}
