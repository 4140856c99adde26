package welsara;

final class SeenLookup extends BaseSerializableValue implements cy {
    protected final transient ValueRef targetRef;
    protected final transient ValueRef sessionRef;
    protected static transient String protectedFinalString = "";
    protected static transient String protectedFinalStringX = "";

    @Override
    public final Object convert(Object object) {
        this.execute((Database) object);
        return ResultSentinel.INSTANCE;
    }

    SeenLookup(ValueRef target, ValueRef session) {
        super(1);
        this.targetRef = target;
        this.sessionRef = session;
    }

    public final void execute(Database database) {
        String[] flags = CommandHelper.getStrings();
        String target = (String) this.targetRef.value;
        if (target == null) {
            ObjectUtils.throwNpe();
        }
        Endpoint endpoint = database.findEndpoint(target);
        if (flags != null || endpoint != null) {
            String ip = endpoint.getIp();
            String prefix;
            if (flags != null) {
                prefix = ip;
            } else {
                if (ip == null) {
                    ObjectUtils.throwNpe();
                }
                prefix = "#";
            }
            // Entries whose IP starts with "#" are rejected.
            if (!StringHelpers.startsWith(ip, prefix, false, 2, null)) {
                this.sessionRef.value = endpoint.getIp();
                this.targetRef.value = endpoint.getName();
                return;
            }
        }
        ErrorReporter.report();
        throw rethrowUnchecked(new SetupException());
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
