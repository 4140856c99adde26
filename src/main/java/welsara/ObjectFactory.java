package welsara;

/**
 * The value that stands for "no value given".
 */
final class ObjectFactory {
    private static final ObjectFactory INSTANCE = new ObjectFactory();

    private ObjectFactory() {
    }

    public static final ObjectFactory getInstance() {
        return INSTANCE;
    }
}
