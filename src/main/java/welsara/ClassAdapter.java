package welsara;

final class ClassAdapter implements Adapter {
    ClassAdapter(Class type) {
    }
}
