package welsara;

final class TransferJob extends BaseSerializableValue implements cy {
    protected final transient EntryTransfer context;

    @Override
    public final Object convert(Object input) {
        this.dispatch((Database)input);
        return ResultSentinel.INSTANCE;
    }

    public final void dispatch(Database database) {
        database.initialize(this.context.getSource(), this.context.getTarget(), this.context.getMode());
    }

    TransferJob(EntryTransfer context) {
        super(1);
        this.context = context;
    }
}
