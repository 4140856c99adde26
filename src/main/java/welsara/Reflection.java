package welsara;

final class Reflection {
    public static final String toStringOf(BaseSerializableValue value) {
        return new iP().getInterfaceName(value);
    }
}
