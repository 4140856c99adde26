package welsara;

/**
 * A value computed once, on first read, by its initializer.
 */
final class LazyValue implements Provider {
    private ValueFunction initializer;
    private volatile Object value;
    private volatile boolean ready;
    private final Object lock;

    LazyValue(ValueFunction initializer, Object lock, int mask, ConstructorMarker marker) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    @Override
    public final Object getValue() {
        if (!this.ready) {
            synchronized (this.lock) {
                if (!this.ready) {
                    this.value = this.initializer.getValue();
                    this.ready = true;
                    this.initializer = null;
                }
            }
        }
        return this.value;
    }
}
