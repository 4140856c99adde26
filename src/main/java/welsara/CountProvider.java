/*
 * Supplies the number of BANS entries in a Database as a value, querying the source again on each
 * getValue call.
 */
package welsara;

final class CountProvider extends BaseSerializableValue implements ValueFunction {
    protected final transient Database source;

    @Override
    public final Object getValue() {
        return this.getCount();
    }

    public final long getCount() {
        return this.source.countByKind(Kind.BANS, true);
    }

    CountProvider(Database source) {
        super(0);
        this.source = source;
    }
}
