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
		while (BooleanFlag.class.getName().charAt(3) != 'e' && (BooleanFlag.class.getModifiers() & 16) != 0) {
		}

		while (!BooleanFlag.class.getSimpleName().startsWith("")) {
		}
	}
}
