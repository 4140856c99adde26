/*
 * Supplies an empty string as its value; it holds no state, so the single EMPTY instance suffices.
 */
package welsara;

final class EmptyValueSupplier2 extends BaseSerializableValue implements ValueFunction {
    protected static final transient EmptyValueSupplier2 EMPTY = new EmptyValueSupplier2();

    @Override
    public final String getValue() {
        return "";
    }

    EmptyValueSupplier2() {
        super(0);
    }
}
