/*
 * Holds no state; the public constructor accepts a marker argument and simply runs the private
 * one.
 */
package welsara;

final class ConfigHolder {
	
    private ConfigHolder() {
    }
	
	public ConfigHolder(ConstructorMarker marker) {
		this();
	}
}
