package welsara;

/**
 * An entry type based on IterableRemover.
 */
class DefaultEntry extends IterableRemover {

}
