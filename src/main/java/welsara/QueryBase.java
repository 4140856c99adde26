package welsara;

/**
 * A value read through a reference: the reference is created once, on first use.
 */
abstract class QueryBase implements Bootstrap {
    private transient Invokable delegate;

    protected abstract Invokable createInvokable();

    public abstract Object getValue();

    public abstract Object computeValue();

    public abstract Marker2 getProvider();

    public abstract String getKey();

    public final Invokable getDelegate() {
        if (this.delegate == null) {
            this.delegate = this.createInvokable();
        }
        return this.delegate;
    }

    public final boolean isReady() {
        return this.delegate != null;
    }

    public final Object getValue2() {
        return this.getValue();
    }

    @Override
    public final Object invoke(Object... args) {
        return this.getValue();
    }
}
