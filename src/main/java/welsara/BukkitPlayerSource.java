package welsara;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

final class BukkitPlayerSource extends OnlinePlayerSource {
	private static final transient Player[] NO_PLAYERS;
	private static transient Method getOnlinePlayersMethod;
	private static final boolean legacyApi;
	private static final transient Callable onlinePlayersTask;
	private final transient ThreadLocal localCache = new CachedThreadLocal(this);

	public BukkitPlayerSource(PluginHost context) {
		super(context);
	}

	public static final Player[] getOnlineBukkitPlayers() {
		int[] flags = RuntimeFlags.current();
		try {
			if (legacyApi) {
				return (Player[]) getOnlinePlayersMethod.invoke(null);
			}
			Collection players = Bukkit.getOnlinePlayers();
			if (flags == null && players.isEmpty()) {
				return NO_PLAYERS;
			}
			return (Player[]) players.toArray(NO_PLAYERS);
		} catch (Throwable t) {
			Diagnostics.onFailure();
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void onUnload() {
	}

	public final Player[] getPlayers(boolean cached) {
		int[] flags = RuntimeFlags.current();
		try {
			boolean onMainThread = BukkitSide.INSTANCE.isMainThread();
			boolean useCache = onMainThread;
			if (flags == null) {
				if (onMainThread) {
					return getOnlineBukkitPlayers();
				}
				useCache = cached;
			}
			if (useCache) {
				TimedReference entry = (TimedReference) this.localCache.get();
				long now = System.currentTimeMillis();
				long last = TimedReference.getTimestamp(entry);
				// players fetched less than 60 ms ago are served from the cache
				boolean recent = flags == null ? now >= last && now - last < 60L : now < last;
				if (recent) {
					Player[] cachedPlayers = (Player[]) TimedReference.getReference(entry).get();
					if (flags != null || cachedPlayers != null) {
						return cachedPlayers;
					}
				}
				Player[] players = getPlayers(false);
				TimedReference.getReference(entry).clear();
				TimedReference.setReference(entry, new WeakReference(players));
				TimedReference.setTimestamp(entry, now);
				return players;
			}
			// off the main thread the players are fetched through a synchronous task
			try {
				return (Player[]) BukkitSide.INSTANCE.callSync(onlinePlayersTask).get();
			} catch (CancellationException e) {
				Diagnostics.onFailure();
				this.context.getPluginByClass(Settings.class).logError(e, 0);
				return NO_PLAYERS;
			}
		} catch (Throwable t) {
			Diagnostics.onFailure();
			throw sneakyThrow(t);
		}
	}

	@Override
	public final int getOnlinePlayerCount() {
		return this.getPlayers(true).length;
	}

	@Override
	public final CommandSource[] getPlayers() {
		Player[] players = this.getPlayers(true);
		int[] flags = RuntimeFlags.current();
		int length = players.length;
		if (flags == null && length == 0) {
			return CommandSource.NONE;
		}
		CommandSource[] sources = new CommandSource[length];
		try {
			for (int i = 0; i < length; i++) {
				if (flags != null) {
					return sources;
				}
				sources[i] = this.context.fromPlayer(players[i]);
			}
		} catch (CancellationException e) {
			Diagnostics.onFailure();
			throw e;
		}
		return sources;
	}

	@Override
	public final void register() {
		this.context.setPlayerSource(this);
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	static {
		// XOR-decodes the name of the Bukkit method to look up
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 7) {
				case 0:
					key = 15;
					break;
				case 1:
					key = 14;
					break;
				case 2:
					key = 111;
					break;
				case 3:
					key = 106;
					break;
				case 4:
					key = 105;
					break;
				case 5:
					key = 82;
					break;
				default:
					key = 110;
					break;
			}
			chars[index] = (char) (chars[index] ^ (2 ^ key));
			index++;
		}
		String methodName = new String(chars);
		NO_PLAYERS = new Player[0];
		onlinePlayersTask = new OnlinePlayersCallable();

		try {
			Method method = Bukkit.class.getMethod(methodName);
			try {
				getOnlinePlayersMethod = method.getReturnType().isAssignableFrom(Collection.class) ? null : method;
			} catch (Throwable t) {
				Diagnostics.onFailure();
				throw t;
			}
			legacyApi = getOnlinePlayersMethod != null;
		} catch (Throwable t) {
			Diagnostics.onFailure();
			throw new RuntimeException(t);
		}
	}
}
