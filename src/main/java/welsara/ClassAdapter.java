package welsara;

final class ClassAdapter implements Adapter {
    private final Class type;

    ClassAdapter(Class type) {
        this.type = type;
    }
}
