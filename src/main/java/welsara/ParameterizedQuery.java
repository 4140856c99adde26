/*
 * Holds a provider, key and label fixed at construction and returns them from the overriding
 * getters. Its value comes from invoking the handle returned by AbstractQueryBase.getHandle with
 * an empty argument array, so getValue on this class always reaches that invocation.
 */
package welsara;

public final class ParameterizedQuery extends AbstractQueryBase {
    private final transient Marker2 provider;
    private final transient String key;
    private final transient String label;
    
    public ParameterizedQuery(final Marker2 provider, final String key, final String label) {
        this.provider = provider;
        this.key = key;
        this.label = label;
    }
    
    @Override
    public final Marker2 getProvider() {
        return this.provider;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
    
    @Override
    public final String getLabel() {
        return this.label;
    }
    
    @Override
    public final Object computeValue() {
        return this.getHandle().invoke(new Object[0]);
    }
    
    static {
        while (!ParameterizedQuery.class.getSimpleName().startsWith("") && (ParameterizedQuery.class.getModifiers() & 0x8) != 0x0) {}
    }
}
