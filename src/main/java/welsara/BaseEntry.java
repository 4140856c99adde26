package welsara;

/**
 * An entry type based on IterableUtils.
 */
class BaseEntry extends IterableUtils {

}
