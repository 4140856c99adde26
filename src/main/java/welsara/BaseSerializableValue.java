package welsara;

import java.io.Serializable;

/**
 * Converters in these files pass typeCode 1 and suppliers pass 0.
 */
abstract class BaseSerializableValue implements Marker, Serializable {

    private final transient int typeCode;

    public BaseSerializableValue(int typeCode) {
        this.typeCode = typeCode;
    }

    @Override
    public final String toString() {
        return Reflection.toStringOf(this);
    }

    /**
     * Static, so one value is shared by every instance of every subclass.
     */
    private static boolean flag;

    public static final void setFlag(boolean flag) {
        BaseSerializableValue.flag = flag;
    }

    public static final boolean getFlag() {
        return flag;
    }

    public static final boolean isFlagClear() {
        return !getFlag();
    }
}
