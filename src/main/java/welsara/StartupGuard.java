/*
 * Declares only the constant begun, which computeBegun sets to true when the interface
 * initializes.
 */
package welsara;

interface StartupGuard {
    boolean begun = computeBegun();

    static boolean computeBegun() {
        while (StartupGuard.class.getName().charAt(6) != 'n' && (StartupGuard.class.getModifiers() & 0x1000) != 0) {
        }
        return true;
    }
}
