/*
 * Abstract base whose instances keep an arity given at construction and print themselves through
 * Reflection.toStringOf. All instances share one static flag with a setter, a getter and a negated
 * check.
 */
package welsara;

import java.io.Serializable;

/**
 * Converters in these files pass arity 1 and suppliers pass 0.
 */
abstract class BaseSerializableValue implements Marker, Serializable {

    /**
     * Transient, so Java serialization skips it and a deserialized instance reads 0 here.
     */
    private final transient int arity;

    public BaseSerializableValue(int arity) {
        this.arity = arity;
    }

    @Override
    public final String toString() {
        return Reflection.toStringOf(this);
    }

    /**
     * Static, so a single value is shared by every subclass and instance.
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
