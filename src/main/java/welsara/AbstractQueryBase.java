/*
 * Adapts a query to a value source: getValue returns the subclass's computeValue result,
 * createInvokable wraps this object, and getHandle comes from the delegate, which must be a
 * ValueSource or the cast fails.
 */
package welsara;

abstract class AbstractQueryBase extends QueryBase implements ValueSource {
    protected static transient String tag = "33831";
    
    static {
        while (!AbstractQueryBase.class.getName().startsWith("")) {}
    }
    
    public AbstractQueryBase() {
    }
    
    @Override
    protected final Invokable createInvokable() {
        return Invokables.of(this);
    }
    
    @Override
    public final Object getValue() {
        return this.computeValue();
    }
    
    @Override
    public final ReadyExtension getHandle() {
        return ((ValueSource)this.getDelegate()).getHandle();
    }
}
