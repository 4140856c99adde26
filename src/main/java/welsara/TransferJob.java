package welsara;

final class TransferJob extends BaseSerializableValue implements cy {
    protected final transient EntryTransfer transfer;

    @Override
    public final Object convert(Object input) {
        this.transfer((Database)input);
        return ResultSentinel.INSTANCE;
    }

    public final void transfer(Database database) {
        database.transfer(this.transfer.getSource(), this.transfer.getTarget(), this.transfer.getMode());
    }

    TransferJob(EntryTransfer transfer) {
        super(1);
        this.transfer = transfer;
    }
}
