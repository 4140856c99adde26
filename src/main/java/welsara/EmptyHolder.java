/*
 * A final class with only a public no-argument constructor and no state.
 */
package welsara;

final class EmptyHolder {
    public EmptyHolder() {
    }
}
