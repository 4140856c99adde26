package welsara;

final class KickCountSupplier extends BaseSerializableValue implements ValueFunction {

    public final long countKicks() {
        // Same query as PlayerCountSupplier except for Kind.KICKS.
        return Database.countByKind(database, Kind.KICKS, false, 2, null);
    }

    @Override
    public final Object getValue() {
        // The long result is boxed to Long.
        return countKicks();
    }

    protected final transient Database database;

    KickCountSupplier(final Database database) {
        super(0);
        this.database = database;
    }
}
