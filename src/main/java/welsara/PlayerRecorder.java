package welsara;

/**
 * cy that pushes the wrapped source's name, UUID and IP into the Database it is
 * given.
 */
final class PlayerRecorder extends BaseSerializableValue implements cy {

    public final void accept(final Database database) {
        database.recordSeen(source.getSenderName(), source.getUuidString(), source.getIp());
    }

    @Override
    public final Object convert(final Object arg) {
        // A non-Database argument fails here with ClassCastException.
        accept((Database)arg);
        return ResultSentinel.INSTANCE;
    }

    /**
     * Transient, so Java serialization does not write it.
     */
    protected final transient CommandSource source;

    PlayerRecorder(final CommandSource source) {
        super(1);
        this.source = source;
    }
}
