package welsara;

final class ConsumerDispatch extends BaseSerializableValue implements cy {
    protected final transient ConfigHolder3 context;

    @Override
    public final Object convert(Object input) {
        this.dispatch((Database)input);
        return ResultSentinel.INSTANCE;
    }

    public final void dispatch(Database database) {
        database.initialize(this.context.getSource(), this.context.getTarget(), this.context.getMode());
    }

    ConsumerDispatch(ConfigHolder3 context) {
        super(1);
        this.context = context;
    }
}
