package welsara;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * The permission bits of an entry's mode.
 */
final class PermissionBits {
    private PermissionBits() {
    }

    /**
     * Returns the bits set among the low twelve of the given mode, one element per bit (as its value).
     */
    static Set fromBits(int mode) {
        Set<Integer> bits = new TreeSet<>();
        for (int bit = 1; bit < 4096; bit <<= 1) {
            if ((mode & bit) != 0) {
                bits.add(bit);
            }
        }
        return Collections.unmodifiableSet(bits);
    }
}
