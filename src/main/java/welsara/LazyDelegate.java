/*
 * Wraps an Invokable that a subclass creates through createDelegate and caches in a transient
 * field; invoke forwards to that delegate. Whether the delegate is created, and whether
 * self-delegation is rejected, depends on ObjectUtils.getFlags() being non-null. value holds a
 * payload that defaults to a shared sentinel.
 */
package welsara;

import java.io.Serializable;

abstract class LazyDelegate implements Invokable, Serializable
{
    private transient Invokable delegate;
    @Since(version = "1.1")
    protected final transient Object value;
    @Since(version = "1.1")
    protected static final transient Object DEFAULT_VALUE;
    
    public LazyDelegate() {
        this(LazyDelegate.DEFAULT_VALUE);
    }
    
    @Since(version = "1.1")
    protected LazyDelegate(final Object value) {
        this.value = value;
    }
    
    protected abstract Invokable createDelegate();
    
    @Since(version = "1.1")
    public final Object getValue() {
        return this.value;
    }
    
    @Since(version = "1.1")
    public final Invokable getDelegate() {
        final Invokable invokable = this.delegate;
        // With flags null, the cached field is returned as it is, which may be null, and
        // createDelegate is never called.
        if (ObjectUtils.getFlags() == null) {
            return invokable;
        }
        if (invokable != null) {
            return invokable;
        }
        // The created delegate is cached, so later calls return the same object.
        return this.delegate = this.createDelegate();
    }
    
    @Since(version = "1.1")
    protected Invokable resolveDelegate() {
        final boolean unflagged = ObjectUtils.getFlags() == null;
        final Invokable invokable = this.getDelegate();
        // When flags are set, a delegate that is this object would make invoke call itself
        // forever, so PluginLoadError is thrown instead.
        if (unflagged || invokable != this) {
            return invokable;
        }
        throw new PluginLoadError();
    }
    
    @Override
    public String getLabel() {
        // Subclasses must override this; the inherited version always throws.
        throw new AbstractMethodError();
    }
    
    @Override
    public final Object invoke(final Object... args) {
        return this.resolveDelegate().invoke(args);
    }
    
    static {
        DEFAULT_VALUE = NoValueSentinel.getInstance();
    }
}
