package welsara;

/**
 * The single shared instance of the service.
 */
final class Service {
    private static final Service INSTANCE = new Service();

    private Service() {
    }

    public static final Service getInstance() {
        return INSTANCE;
    }
}
