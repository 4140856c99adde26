package welsara;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The top of the set helpers: SingletonSets, SetUtils, DefaultSettings and this.
 */
final class SetFactory extends DefaultSettings {
    public static final Set create() {
        return new LinkedHashSet();
    }
}
