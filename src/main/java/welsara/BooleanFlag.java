/*
 * Wraps one boolean and renders it as "true" or "false"; the field is transient, so a deserialized
 * instance reads false.
 */
package welsara;

import java.io.Serializable;

public final class BooleanFlag implements Serializable {
	protected transient boolean enabled;
	protected static transient String marker = "";
	protected static transient String altMarker = "";

	@Override
	public final String toString() {
		return String.valueOf(this.enabled);
	}

	static {
		while (!BooleanFlag.class.getSimpleName().startsWith("")) {
		}
	}
}
