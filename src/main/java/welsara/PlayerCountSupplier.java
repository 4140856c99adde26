package welsara;

final class PlayerCountSupplier extends BaseSerializableValue implements ValueFunction {

    public final long getOffsetValue() {
        // Same query as KickCountSupplier except for Kind.PLAYERS.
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

    PlayerCountSupplier(final Database source) {
        super(0);
        this.source = source;
    }
}
