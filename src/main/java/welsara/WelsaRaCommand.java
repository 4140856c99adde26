package welsara;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class WelsaRaCommand extends CommandBase {
	protected final transient Map nameCache = new HashMap();
	protected static transient Object sentinel;
	private static final transient String[] encryptedStrings;
	private static final transient String[] decryptedStrings;

	static {
		String[] strings = new String[79];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0013';
		int position = -1;
		int key = 79;
		boolean lastPass = false;
		while (true) {
			if (packedLength > 0) {
			position++;
			char[] chars = packed.substring(position, position + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
					case 0: mask = 127; break;
					case 1: mask = 54; break;
					case 2: mask = 85; break;
					case 3: mask = 39; break;
					case 4: mask = 102; break;
					case 5: mask = 94; break;
					default: mask = 112; break;
				}
				chars[index] = (char) (chars[index] ^ (key ^ mask));
				index++;
			} while (index < chars.length);
			strings[count++] = new String(chars);
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			}
			if (lastPass) {
				break;
			}
			// second packed table
			packed = "";
			packedLength = "".length();
			chunkLength = '\u000f';
			position = -1;
			key = 43;
			lastPass = true;
		}
		encryptedStrings = strings;
		decryptedStrings = new String[79];
	}
	
	public WelsaRaCommand(PluginHost plugin) {
		super(decode(-5304, -24713, -410), plugin);
	}
	
	@Override public final String getPermission() {
		return null;
	}
	
	@Override public final boolean isPlayerOnly() {
		return false;
	}
	
	public final boolean isOnlineMode() {
		boolean onlineMode = true;
		if (getPlugin().getPlatform() == 0) {
			onlineMode = BukkitServices.instance.isOnlineMode();
			try {
				Boolean value2 = (Boolean) Class.forName(decode(-5066, 25402, -170)).getField(decode(-5295, -2394, -357)).get(null);
				return onlineMode || value2;
			} catch (Throwable t) {
				Diagnostics.trace();
				getPlugin().getPluginByClass(Settings.class).logError(t, 0);
				return onlineMode;
			}
		}
		if (getPlugin().getPlatform() == 1) {
			return ProxyServices.instance.isOnlineMode();
		}
		getPlugin().getPluginByClass(Settings.class).reportUnknownPlatform(2L, true);
		return onlineMode;
	}
	
	static final String getNameForUuid(UUID uuid) {
		String name = Services.profiles.fetchProfileName(uuid.toString());
		if (name != null) {
			return name;
		}
		return decode(-5118, 3285, -129);
	}
	
	public static final String longToString(long num) {
		return ((num >> 24) & 255) + "" + ((num >> 16) & 255) + "" + ((num >> 8) & 255) + "" + (num & 255);
	}
	
	public static final UUID bytesToUuid(byte... bytes) {
		if (bytes.length != 16) {
			throw new IllegalArgumentException(String.valueOf(bytes.length));
		}
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		long high = buffer.getLong();
		long low = buffer.getLong();
		return new UUID(high, low);
	}
	
	public final String resolveUuid(String name) {
		if (name == null) {
			return null;
		}
		String result = (String) nameCache.get(name);
		if (result != null) {
			return result;
		} else {
			if (isOnlineMode()) {
				PlayerRecord record = Services.profiles.fetchPlayer(name);
				if (record.isEmpty()) {
					return null;
				}
				result = record.getUuid().toString();
				nameCache.put(name, result);
				return result;
			}
			result = UUID.nameUUIDFromBytes((decode(-5025, 27963, -67) + name).getBytes(StandardCharsets.UTF_8)).toString();
			nameCache.put(name, result);
			return result;
		}
	}
	
	public final void logInfo(String message) {
		getPlugin().getLogger().info(decode(-5229, -24531, -270) + message);
	}
	
	@Override public final void execute(CommandSource sender, String... args) {
		if (args.length == 0 || args[0].equalsIgnoreCase(decode(-5064, -5921, -116))) {
			showStatus(sender);
			return;
		}
		PluginHost plugin = getPlugin();
		PunishmentService handle = plugin.getPluginByClass(PunishmentService.class);
		DataSource dataSource = plugin.getPluginByClass(DataSource.class);
		Settings settings = plugin.getPluginByClass(Settings.class);
		PeriodicTask periodicTask = plugin.getPluginByClass(PeriodicTask.class);
		String subcommand = args[0].toLowerCase(Locale.ENGLISH);
		if (subcommand.equals(decode(-4990, -4392, -18))) {
			String id = Services.profiles.fetchProfileName(sender.getUuidString());
			if (!id.equals(decode(-5090, -24902, -154))) {
				sendLines(sender, new String[]{decode(-5240, -16309, -278), decode(-5317, 20299, -365)});
			}
			String code = decode(-5184, 17489, -245);
			try {
				String token = Identity.token;
				String date = new SimpleDateFormat(decode(-5191, -26286, -211)).format(new Date());
				String salted = date + decode(-5066, 1811, -123);
				MessageDigest digest = MessageDigest.getInstance(decode(-5230, -3245, -347));
				digest.update((salted + token).getBytes(StandardCharsets.UTF_8));
				byte[] hash = digest.digest();
				StringBuilder builder = new StringBuilder();
				for (byte b : hash) {
					String hex = Integer.toHexString(0xff & b);
					if (hex.length() == 1) {
						builder.append('0');
					}
					builder.append(hex);
				}
				code = "" + builder.substring(0, 8);
			} catch (Exception e) {
				Diagnostics.trace();
				e.printStackTrace();
			}
			console.print(MessageConstants.HEADER + decode(-5380, -31982, -494) + MessageConstants.LABEL + code);
		}
		if (subcommand.equals(decode(-5312, -25860, -345))) {
			sendLines(sender, new String[]{decode(-5389, -16458, -427), decode(-5076, 9626, -97)});
			if (args.length <= 1) {
				console.print(MessageConstants.ALERT + decode(-5211, -22150, -266));
				return;
			}
			String type = decode(-5269, -25817, -302);
			ArrayList parts = new ArrayList<>(Arrays.asList(args));
			Iterator iterator = parts.iterator();
			while (iterator.hasNext()) {
				String s = (String) iterator.next();
				String prefix = decode(-5232, -21993, -302);
				if (s.startsWith(prefix)) {
					type = s.substring(prefix.length());
					iterator.remove();
				}
			}
			String query = Messages.colorize(IntArrayHolder.join(parts.toArray(), " ").substring(decode(-5022, -17552, -87).length()));
			handle.announce(sender, query, type);
			if (dataSource.isSyncEnabled()) {
				plugin.runAsync(new BroadcastTask(this, dataSource, type, query));
			}
			return;
		}
		if (subcommand.equals(decode(-5067, -19025, -182)) || subcommand.equals(decode(-5038, -29400, -67))) {
			sendLines(sender, new String[]{decode(-5433, -16502, -471), decode(-5330, -16972, -366)});
			if (args.length < 2) {
				return;
			}
			plugin.runNow(new LookupTask(this, dataSource, sender, args));
			return;
		}
		sendMessage(sender, decode(-5225, -16294, -263));
		try {
			Object marker = WelsaRaCommand.class.getDeclaredField("").get(null);
			if (marker == null) {
				throw new IOException();
			}
		} catch (Exception e) {
			Diagnostics.trace();
			settings.logError(e, 0);
			showStatus(sender);
			return;
		}
		Config config = settings.getConfig();
		if (subcommand.equals(decode(-5157, 2659, -264))) {
			settings.invalidate();
			try {
				plugin.copyResource(decode(-5109, -30292, -144));
				Config before = settings.getConfig();
				if (settings.isDebug()) {
					settings.debug(decode(-5000, 17484, -18) + before.hashCode());
				}
				plugin.getSettingsFile().reload();
				settings.refresh();
				Throwable error = plugin.getSettingsFile().getError();
				if (error != null) {
					sendMessage(sender, Messages.RELOAD_ERROR);
					sendMessage(sender, Messages.RELOAD_ERROR_HINT);
					throw error;
				}
				Config after = settings.getConfig();
				if (settings.isDebug()) {
					settings.debug(decode(-5327, 15631, -380) + after.hashCode());
				}
				periodicTask.reset();
				plugin.runAsync(new c9(this, before, after, settings, plugin, dataSource, sender));
			} catch (Throwable t) {
				Diagnostics.trace();
				dataSource.handleError(t);
			}
			return;
		}
		if (subcommand.equals(decode(-5164, 17678, -211))) {
			plugin.runAsync(new DatabaseInfoTask(this, dataSource, sender, settings, periodicTask, plugin));
			return;
		}
		if (subcommand.equals(decode(-5098, 29083, -120))) {
			if (args.length >= 2) {
				settings.getConfig().setRetryCount(Integer.parseInt(args[1]));
				sendMessage(sender, MessageConstants.LABEL + decode(-4979, 6115, -2) + MessageConstants.VALUE + args[1]);
			}
			if (settings.isDebug()) {
				sendMessage(sender, MessageConstants.LABEL + decode(-5348, -24777, -457) + settings.getConfig().toString() + decode(-5378, 6950, -390) + settings.getCount() + "" + settings.getDuration() + decode(-5347, 14957, -378));
			}
			return;
		}
		if (subcommand.equals(decode(-5411, -868, -471)) && sender.isConsole()) {
			plugin.runAsync(new AdminTask(this, dataSource, sender, args));
			return;
		}
		if (subcommand.equals(decode(-5462, -32736, -471))) {
			if (!sender.isConsole()) {
				console.print(Messages.CONSOLE_NOTICE);
			}
			if (args.length != 2 || !args[1].equalsIgnoreCase(decode(-5316, -24091, -385))) {
				sendMessage(sender, MessageConstants.ALERT + decode(-5282, 13151, -331) + MessageConstants.HIGHLIGHT + decode(-5118, 12510, -231));
				sendMessage(sender, MessageConstants.ALERT + decode(-4969, 13464, -18) + MessageConstants.EMPHASIS + decode(-5146, 20505, -254));
				console.print(MessageConstants.HIGHLIGHT + decode(-5002, -24389, -10) + MessageConstants.ALERT + decode(-5361, -10767, -472) + MessageConstants.HIGHLIGHT + decode(-5102, 19191, -173));
				return;
			}
			plugin.runAsync(new StatsReporter(this, dataSource, sender));
			return;
		}
		if (subcommand.equals(decode(-4972, -15985, -88)) && args.length >= 3) {
			String name = args[1];
			String text = IntArrayHolder.join(Arrays.copyOfRange(args, 2, args.length), " ");
			if (settings.isDebug()) {
				settings.debug(decode(-5414, -12954, -446) + name + decode(-5058, 23920, -109) + text);
			}
			CommandSource receiver = getOnlinePlayer(name);
			if (receiver == null) {
				return;
			}
			if (plugin.getPlatform() != 0) {
				ProxyServices.instance.sendRaw(receiver, text);
			} else {
				BukkitServices.instance.sendRaw(receiver, text);
			}
			return;
		}
		if (subcommand.equals(decode(-5032, 15227, -100)) && args.length >= 2) {
			UUID uuid = UUID.fromString(args[1]);
			String serverScope = null;
			if (args.length == 3) {
				serverScope = args[2];
			}
			if (plugin.getPlatform() == 0) {
				plugin.runAsync(new UuidTask(this, sender, uuid, serverScope));
				return;
			}
			console.print(decode(-5077, 28176, -121));
		}
		if (subcommand.equals(decode(-5185, 29398, -243))) {
			SimpleDateFormat format = new SimpleDateFormat(decode(-5268, 26744, -378));
			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(handle.getTimeZone()));
			format.setCalendar(calendar);
			if (args.length <= 1) {
				console.print(MessageConstants.LABEL + decode(-5441, 3429, -481) + MessageConstants.VALUE + handle.getTimeZone() + "\n" + MessageConstants.LABEL + decode(-5212, -8855, -237) + MessageConstants.VALUE + format.format(calendar.getTime()));
				return;
			}
			final String arg = args[1];
			plugin.runAsync(new TimeTask(this, handle, arg, dataSource, calendar, sender, format));
			return;
		}
		if (subcommand.equals(decode(-5221, -32776, -284)) || subcommand.equals(decode(-5125, 20696, -142))) {
			if (args.length < 4) {
				console.print(Messages.ARGUMENTS_HINT);
				return;
			}
			plugin.runNow(new UpdateTask(this, dataSource, args, sender));
			return;
		}
		if (subcommand.equals(decode(-5444, -3391, -478)) || subcommand.equals(decode(-5148, -24426, -193))) {
			plugin.runNow(new StatusTask(this, dataSource, sender));
			return;
		}
		if (subcommand.equals(decode(-5266, -24416, -312)) && args.length >= 2) {
			String target = args[1];
			String scope = null;
			if (args.length >= 3) {
				scope = args[2];
			}
			CommandSource found = handle.findSource(target);
			String server = settings.getConfig().getServerName();
			if (found != null) {
				server = found.getServerName();
			}
			handle.assign(target, scope, server);
			console.print(MessageConstants.LABEL + decode(-5255, -5283, -281) + target + decode(-5054, 24730, -113) + server);
			return;
		}
		if (subcommand.startsWith(decode(-5149, 28234, -205))) {
			if (args.length >= 2) {
				UUID uuid = UUID.fromString(args[1]);
				PunishmentEntry entry = (PunishmentEntry) handle.bans.remove(uuid);
				if (entry != null) {
					console.print(MessageConstants.LABEL + decode(-5274, 16296, -298) + entry + decode(-5165, 9517, -231));
					return;
				}
				console.print(MessageConstants.ALERT + decode(-5324, -32074, -429) + uuid);
				return;
			}
			handle.bans.clear();
			console.print(MessageConstants.LABEL + decode(-5127, -15067, -154));
		}
		if (subcommand.equals(decode(-5302, -8951, -316)) && sender.isConsole()) {
			sendMessage(sender, Arrays.toString(handle.bans.entrySet().toArray()));
			return;
		}
		if (subcommand.equals(decode(-5312, -13275, -325))) {
			showHelp(sender);
			return;
		}
		if (!subcommand.equals(decode(-5063, -29260, -100))) {
			showStatus(sender);
			return;
		}
		if (args.length == 1) {
			console.print(Messages.OPTION_USAGE);
			return;
		}
		String option = args[1].toLowerCase(Locale.ENGLISH);
		if (option.equals(decode(-5044, -8928, -83))) {
			plugin.runAsync(new OptionTask(this, config, dataSource, sender, plugin, settings, handle));
		}
	}
	
	final void showStatus(CommandSource sender) {
		Settings settings = getPlugin().getPluginByClass(Settings.class);
		if (settings.getWarning() != null) {
			sendMessage(sender, MessageConstants.ALERT + decode(-5464, -2579, -480) + MessageConstants.ACCENT + decode(-5108, -5769, -127));
			if (settings.getNotice() != null) {
				sendMessage(sender, settings.getNotice());
			}
		}
		String key;
		if (getPlugin().getPlatform() == 0) {
			key = decode(-4904, -27449, -16);
		} else {
			key = decode(-5155, 5588, -170);
		}
		try {
			Class.forName(decode(-5178, 25290, -282));
			key = decode(-5352, -3437, -395);
		} catch (ClassNotFoundException e) {
			Diagnostics.trace();
		}
		sendMessage(sender, MessageConstants.LABEL + decode(-5286, 23578, -340) + MessageConstants.VALUE + Settings.version + MessageConstants.LABEL + decode(-5235, 2249, -245) + MessageConstants.VALUE + key);
		sendMessage(sender, MessageConstants.VALUE.toString() + MessageConstants.EMPHASIS + decode(-5293, 2359, -360));
	}
	
	public final void showHelp(CommandSource sender) {
		DataSource dataSource = getPlugin().getPluginByClass(DataSource.class);
		Settings settings = getPlugin().getPluginByClass(Settings.class);
		getPlugin().runAsync(new HelpTask(this, dataSource, settings, sender));
	}
	
	static final void saveMissingNames(final DataSource dataSource, final CommandSource sender) {
		try {
			Database database = dataSource.open();
			try {
				if (!database.isClosed()) {
					for (Kind kind : Kind.all()) {
						if (!kind.isPunishmentTable()) {
							continue;
						}
						final long[] skipped = new long[1];
						sendMessage(sender, Messages.PROCESSING.replace(decode(-5231, -12875, -350), kind.toString()));
						PooledPreparedStatement statement = database.buildStatement(decode(-5185, -6171, -215) + kind);
						try {
							ResultSet set = dataSource.execute(statement);
							try {
								int count = 0;
								Iterator iterator = database.readEntries(FieldKind.UUIDS.forType(kind), set).iterator();
								while (iterator.hasNext()) {
									String uuid = ((PunishmentEntry) iterator.next()).getUuid();
									if (uuid == null) {
										continue;
									}
									if (Services.profiles.isVersion3Uuid(uuid)) {
										skipped[0] += 1;
										continue;
									}
									if (database.findEndpoint(uuid) == null) {
										String name = Services.profiles.fetchProfileName(uuid);
										if (name != null) {
											database.recordSeen(name, uuid, decode(-5229, 3174, -240));
											count += 1;
										}
									}
								}
								sendMessage(sender, Messages.NAMES_SAVED.replace(decode(-5355, -27548, -405), Integer.valueOf(count)));
								if (skipped[0] > 0L) {
									sendMessage(sender, Messages.ENTRIES_SKIPPED.replace(decode(-5288, -27481, -338), Long.valueOf(skipped[0])));
								}
							} finally {
								if (set != null) {
									set.close();
								}
							}
						} finally {
							if (statement != null) {
								statement.close();
							}
						}
					}
				}
			} finally {
				if (database != null) {
					database.close();
				}
			}
		} catch (Exception ex) {
			Diagnostics.trace();
			dataSource.handleError(ex);
		}
	}
	
	private static final String decode(int id, int salt, int offset) {
		int index = ((id - offset) ^ 0xffffeca1) & 0xffff;
		if (encryptedStrings[index] == null || encryptedStrings[index].isEmpty()) {
			return decryptedStrings[index] = "";
		}
		if (decryptedStrings[index] == null) {
			char[] chars = encryptedStrings[index].toCharArray();
			int seed;
			switch (chars[0] & 0xff) {
				case 0: seed = 244; break;
				case 1: seed = 4; break;
				case 2: seed = 147; break;
				case 3: seed = 193; break;
				case 4: seed = 118; break;
				case 5: seed = 123; break;
				case 6: seed = 134; break;
				case 7: seed = 3; break;
				case 8: seed = 94; break;
				case 9: seed = 249; break;
				case 10: seed = 14; break;
				case 11: seed = 150; break;
				case 12: seed = 37; break;
				case 13: seed = 240; break;
				case 14: seed = 55; break;
				case 15: seed = 143; break;
				case 16: seed = 74; break;
				case 17: seed = 185; break;
				case 18: seed = 43; break;
				case 19: seed = 172; break;
				case 20: seed = 197; break;
				case 21: seed = 28; break;
				case 22: seed = 121; break;
				case 23: seed = 175; break;
				case 24: seed = 5; break;
				case 25: seed = 246; break;
				case 26: seed = 236; break;
				case 27: seed = 135; break;
				case 28: seed = 49; break;
				case 29: seed = 29; break;
				case 30: seed = 88; break;
				case 31: seed = 156; break;
				case 32: seed = 59; break;
				case 33: seed = 38; break;
				case 34: seed = 158; break;
				case 35: seed = 169; break;
				case 36: seed = 98; break;
				case 37: seed = 173; break;
				case 38: seed = 20; break;
				case 39: seed = 161; break;
				case 40: seed = 222; break;
				case 41: seed = 199; break;
				case 42: seed = 25; break;
				case 43: seed = 214; break;
				case 44: seed = 198; break;
				case 45: seed = 96; break;
				case 46: seed = 89; break;
				case 47: seed = 113; break;
				case 48: seed = 254; break;
				case 49: seed = 19; break;
				case 50: seed = 119; break;
				case 51: seed = 207; break;
				case 52: seed = 217; break;
				case 53: seed = 204; break;
				case 54: seed = 149; break;
				case 55: seed = 208; break;
				case 56: seed = 155; break;
				case 57: seed = 138; break;
				case 58: seed = 112; break;
				case 59: seed = 110; break;
				case 60: seed = 182; break;
				case 61: seed = 241; break;
				case 62: seed = 32; break;
				case 63: seed = 200; break;
				case 64: seed = 71; break;
				case 65: seed = 179; break;
				case 66: seed = 115; break;
				case 67: seed = 183; break;
				case 68: seed = 153; break;
				case 69: seed = 190; break;
				case 70: seed = 224; break;
				case 71: seed = 154; break;
				case 72: seed = 201; break;
				case 73: seed = 15; break;
				case 74: seed = 51; break;
				case 75: seed = 228; break;
				case 76: seed = 13; break;
				case 77: seed = 52; break;
				case 78: seed = 243; break;
				case 79: seed = 34; break;
				case 80: seed = 133; break;
				case 81: seed = 231; break;
				case 82: seed = 239; break;
				case 83: seed = 60; break;
				case 84: seed = 45; break;
				case 85: seed = 73; break;
				case 86: seed = 58; break;
				case 87: seed = 27; break;
				case 88: seed = 132; break;
				case 89: seed = 178; break;
				case 90: seed = 122; break;
				case 91: seed = 220; break;
				case 92: seed = 97; break;
				case 93: seed = 206; break;
				case 94: seed = 168; break;
				case 95: seed = 186; break;
				case 96: seed = 108; break;
				case 97: seed = 31; break;
				case 98: seed = 136; break;
				case 99: seed = 12; break;
				case 100: seed = 109; break;
				case 101: seed = 144; break;
				case 102: seed = 202; break;
				case 103: seed = 191; break;
				case 104: seed = 139; break;
				case 105: seed = 171; break;
				case 106: seed = 72; break;
				case 107: seed = 117; break;
				case 108: seed = 128; break;
				case 109: seed = 140; break;
				case 110: seed = 188; break;
				case 111: seed = 63; break;
				case 112: seed = 68; break;
				case 113: seed = 165; break;
				case 114: seed = 116; break;
				case 115: seed = 78; break;
				case 116: seed = 24; break;
				case 117: seed = 80; break;
				case 118: seed = 47; break;
				case 119: seed = 42; break;
				case 120: seed = 41; break;
				case 121: seed = 225; break;
				case 122: seed = 35; break;
				case 123: seed = 194; break;
				case 124: seed = 145; break;
				case 125: seed = 170; break;
				case 126: seed = 211; break;
				case 127: seed = 48; break;
				case 128: seed = 79; break;
				case 129: seed = 53; break;
				case 130: seed = 129; break;
				case 131: seed = 250; break;
				case 132: seed = 215; break;
				case 133: seed = 21; break;
				case 134: seed = 9; break;
				case 135: seed = 151; break;
				case 136: seed = 131; break;
				case 137: seed = 33; break;
				case 138: seed = 130; break;
				case 139: seed = 126; break;
				case 140: seed = 66; break;
				case 141: seed = 237; break;
				case 142: seed = 1; break;
				case 143: seed = 86; break;
				case 144: seed = 83; break;
				case 145: seed = 56; break;
				case 146: seed = 36; break;
				case 147: seed = 81; break;
				case 148: seed = 216; break;
				case 149: seed = 95; break;
				case 150: seed = 99; break;
				case 151: seed = 114; break;
				case 152: seed = 103; break;
				case 153: seed = 57; break;
				case 154: seed = 180; break;
				case 155: seed = 40; break;
				case 156: seed = 85; break;
				case 157: seed = 6; break;
				case 158: seed = 226; break;
				case 159: seed = 233; break;
				case 160: seed = 234; break;
				case 161: seed = 203; break;
				case 162: seed = 26; break;
				case 163: seed = 245; break;
				case 164: seed = 166; break;
				case 165: seed = 252; break;
				case 166: seed = 141; break;
				case 167: seed = 100; break;
				case 168: seed = 10; break;
				case 169: seed = 101; break;
				case 170: seed = 23; break;
				case 171: seed = 17; break;
				case 172: seed = 82; break;
				case 173: seed = 7; break;
				case 174: seed = 142; break;
				case 175: seed = 50; break;
				case 176: seed = 8; break;
				case 177: seed = 2; break;
				case 178: seed = 162; break;
				case 179: seed = 104; break;
				case 180: seed = 148; break;
				case 181: seed = 218; break;
				case 182: seed = 107; break;
				case 183: seed = 93; break;
				case 184: seed = 11; break;
				case 185: seed = 62; break;
				case 186: seed = 137; break;
				case 187: seed = 177; break;
				case 188: seed = 227; break;
				case 189: seed = 77; break;
				case 190: seed = 219; break;
				case 191: seed = 54; break;
				case 192: seed = 210; break;
				case 193: seed = 251; break;
				case 194: seed = 39; break;
				case 195: seed = 16; break;
				case 196: seed = 192; break;
				case 197: seed = 223; break;
				case 198: seed = 209; break;
				case 199: seed = 64; break;
				case 200: seed = 146; break;
				case 201: seed = 105; break;
				case 202: seed = 230; break;
				case 203: seed = 70; break;
				case 204: seed = 187; break;
				case 205: seed = 92; break;
				case 206: seed = 242; break;
				case 207: seed = 30; break;
				case 208: seed = 102; break;
				case 209: seed = 247; break;
				case 210: seed = 157; break;
				case 211: seed = 248; break;
				case 212: seed = 125; break;
				case 213: seed = 195; break;
				case 214: seed = 167; break;
				case 215: seed = 238; break;
				case 216: seed = 76; break;
				case 217: seed = 46; break;
				case 218: seed = 176; break;
				case 219: seed = 189; break;
				case 220: seed = 61; break;
				case 221: seed = 163; break;
				case 222: seed = 235; break;
				case 223: seed = 22; break;
				case 224: seed = 255; break;
				case 225: seed = 65; break;
				case 226: seed = 213; break;
				case 227: seed = 87; break;
				case 228: seed = 67; break;
				case 229: seed = 212; break;
				case 230: seed = 232; break;
				case 231: seed = 18; break;
				case 232: seed = 181; break;
				case 233: seed = 69; break;
				case 234: seed = 196; break;
				case 235: seed = 229; break;
				case 236: seed = 253; break;
				case 237: seed = 0; break;
				case 238: seed = 160; break;
				case 239: seed = 120; break;
				case 240: seed = 91; break;
				case 241: seed = 205; break;
				case 242: seed = 90; break;
				case 243: seed = 164; break;
				case 244: seed = 84; break;
				case 245: seed = 44; break;
				case 246: seed = 159; break;
				case 247: seed = 127; break;
				case 248: seed = 152; break;
				case 249: seed = 124; break;
				case 250: seed = 111; break;
				case 251: seed = 221; break;
				case 252: seed = 174; break;
				case 253: seed = 75; break;
				case 254: seed = 184; break;
				default: seed = 106; break;
			}
			int mixed = salt - offset;
			int evenKey = (mixed & 0xff) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int i = 0; i < chars.length; i++) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
				}
			}
			decryptedStrings[index] = new String(chars).intern();
		}
		return decryptedStrings[index];
	}
}
