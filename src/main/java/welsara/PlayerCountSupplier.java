package welsara;

final class PlayerCountSupplier extends BaseSerializableValue implements ValueFunction {

    public final long countPlayers() {
        // Same query as KickCountSupplier except for Kind.PLAYERS.
        return Database.countByKind(database, Kind.PLAYERS, false, 2, null);
    }

    @Override
    public final Object getValue() {
        return countPlayers();
    }

    /**
     * Transient, so Java serialization does not write it.
     */
    protected final transient Database database;

    PlayerCountSupplier(final Database database) {
        super(0);
        this.database = database;
    }
}
