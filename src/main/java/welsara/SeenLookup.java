package welsara;

final class SeenLookup extends BaseSerializableValue implements cy {
    protected final transient ValueRef nameRef;
    protected final transient ValueRef addressRef;
    protected static transient String protectedFinalString = "";
    protected static transient String protectedFinalStringX = "";

    @Override
    public final Object convert(Object object) {
        this.execute((Database) object);
        return ResultSentinel.INSTANCE;
    }

    SeenLookup(ValueRef name, ValueRef address) {
        super(1);
        this.nameRef = name;
        this.addressRef = address;
    }

    public final void execute(Database database) {
        String[] flags = CommandHelper.getStrings();
        String name = (String) this.nameRef.value;
        if (name == null) {
            ObjectUtils.throwNpe();
        }
        Endpoint endpoint = database.findEndpoint(name);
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
                this.addressRef.value = endpoint.getIp();
                this.nameRef.value = endpoint.getName();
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
