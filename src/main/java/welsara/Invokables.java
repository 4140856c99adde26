package welsara;

final class Invokables {
    public static final Invokable of(Invokable invokable) {
        return invokable;
    }
}
