/*
 * Adds an empty-set accessor and an array-to-set factory to the singleton helper, both returning
 * raw Sets.
 */
package welsara;

import java.util.Collections;
import java.util.Set;

class SetUtils extends SingletonSets {
    protected static transient String setUtilsTag = "";
    protected static transient String setUtilsTagAlt = "";
    protected static transient String setUtilsTagExtra = "";

    public static final Set emptySet() {
        return Collections.emptySet();
    }

    public static final Set setOf(Object[] elements) {
        int[] counts = IntArrayHolder.getCounts();
        // An empty array goes to SetFactory only when getCounts is non-null; otherwise, and for
        // any non-empty array, copyOf builds the set.
        if (counts != null && elements.length <= 0) {
            return SetFactory.emptySet();
        }
        return IntArrayHolder.copyOf(elements);
    }
}
