/*
 * Stateless final class whose public constructor ignores its argument and delegates privately.
 */
package welsara;

final class StaticHolder {
    private StaticHolder() {
    }

    public StaticHolder(ConstructorMarker config) {
        this();
    }
}
