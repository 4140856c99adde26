package welsara;

/**
 * A value known by a fixed ZIP header id.
 */
abstract class ValueSupplier {
    public abstract ZipExtraFieldId getConstant();
}
