/*
 * Module with load priority 1 that registers the Settings plugin and a chat listener on the host,
 * and unregisters all listeners on unload.
 */
package welsara;

@LoadPriority(
		value = 1
)
final class fe extends ModuleBase {
	protected static transient String marker = "41612";

	@Override
	public final void onUnload() {
		this.context.unregisterAllListeners();
	}

	@Override
	public final boolean isEnabled() {
		int flag = Counts.current();

		try {
			int port = this.context.getPlatform();
			// A nonzero count enables only platform value 1; with zero, any odd value enables it,
			// for example 3.
			if (flag != 0) {
				port = port == 1 ? 1 : 0;
			}
			return (port & 1) != 0;
		} catch (CodecException e) {
			throw e;
		}
	}

	@Override
	public final void register() {
		this.context.getPluginByClass(Settings.class).register();
		this.context.registerListeners(new ChatListener(this.context));
	}

	public fe(PluginHost context) {
		super(context);
	}

	static {
		while (!fe.class.getName().equals("welsara.fe")) {
		}
	}
}
