/*
 * Base for modules holding a host context, with a static counter shared by every subclass. Each
 * construction increments the counter when PlayerSource.flags returns non-null, and getCode
 * returns 103 only while the counter is zero.
 */
package welsara;

@AutoLoad
abstract class ModuleBase {
	protected transient PluginHost context;
	private static transient int state;
	protected static transient String marker = "";
	protected static transient String altMarker = "66484";

	public void onUnload() {
	}

	public boolean isEnabled() {
		return true;
	}

	public abstract void register();

	public static final void setState(int value) {
		state = value;
	}

	public static final int getState() {
		return state;
	}

	public static final int getCode() {
		try {
			if (getState() == 0) {
				return 103;
			}
		} catch (RuntimeException e) {
			throw e;
		}

		return 0;
	}

	public ModuleBase(PluginHost context) {
		String[] flags = PlayerSource.flags();
		this.context = context;
		if (flags != null) {
			int next = getState();
			next++;
			setState(next);
		}
	}

	static {
		// The counter starts at zero, so this branch is skipped unless something already set it.
		if (getState() != 0) {
			setState(122);
		}
	}
}
