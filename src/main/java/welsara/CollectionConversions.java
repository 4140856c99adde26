package welsara;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

final class CollectionConversions {
    public static final Set toSet(Collection elements) {
        return new LinkedHashSet(elements);
    }
}
