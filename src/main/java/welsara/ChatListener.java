/*
 * Blocks chat and command messages on a BungeeCord proxy when chat is locked or the sender is
 * muted. onChat first decides whether a proxy-wide lock applies to the player, using
 * PunishmentService.chatLocked and two permission checks; if it does, plain chat is refused and
 * commands are refused only when they match the configured locked command lists. Otherwise it
 * looks up a mute for the player's UUID, IP and current server and checks commands against the
 * muted lists after the same normalization. Both paths end in handleChat, which cancels the event
 * and either reports the mute or sends Messages.chatBlocked. Permission names and rewrite patterns
 * come from decode, which reads a five-slot string table built in the static initializer.
 */
package welsara;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Locale;

import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.event.EventHandler;

public final class ChatListener implements BansListener {
	private final Settings settings;
	private final PunishmentService handle;
	private final PluginHost host;

	/**
	 * Resolves both collaborators through the host once, so Settings and PunishmentService must
	 * already be registered with it; the config itself is fetched through getConfig on each event
	 * rather than held here.
	 */
	public ChatListener(PluginHost host) {
		this.host = host;
		this.settings = this.host.getPluginByClass(Settings.class);
		this.handle = this.host.getPluginByClass(PunishmentService.class);
	}

	/**
	 * BungeeCord calls handlers in ascending priority order, so -68 runs this before handlers at
	 * EventPriority.LOWEST (-64) and lets it cancel chat before most other listeners see it.
	 */
	@EventHandler(priority = -68)
	public final void onChat(ChatEvent event) {
		// Every later branch tests marks. The paths described below are the ones taken when this
		// is null; a non-null result skips the permission checks, the mute lookup and the list
		// matching.
		String[] marks = ChatGuard.get();

		// An event already cancelled by an earlier handler needs no further checks, so it is left
		// as it is.
		if (marks == null && event.isCancelled()) {
			return;
		}

		Connection sender = event.getSender();
		// Chat from a sender that is not a ProxiedPlayer, such as a backend server connection, is
		// nulled here and then ignored by the return below.
		if (!(sender instanceof ProxiedPlayer)) {
			sender = null;
		}

		ProxiedPlayer player = (ProxiedPlayer)sender;
		if (player == null) {
			return;
		}

		PunishmentService handle = this.handle;
		String msg = event.getMessage();

		// Chat is locked for this player unless one of the two bypass permissions is held
		boolean locked;
		// Starts from the service's proxy-wide lock flag; when it is off, no permission is checked
		// and the player is treated as unlocked.
		boolean check = handle.chatLocked;
		if (marks == null && !check) {
			locked = false;
		} else {
			if (marks == null) {
				check = player.hasPermission(decode(7125, -18539, -49));
			}

			if (marks == null && check) {
				locked = false;
			} else {
				if (marks == null) {
					check = player.hasPermission(decode(6884, 1708, -288));
				}

				// With marks non-null, check still holds chatLocked, so the lock flag alone
				// decides.
				if (marks != null) {
					locked = check;
				} else {
					// Example: lock on, neither permission held, so check ends false and locked
					// becomes true.
					locked = !check;
				}
			}
		}

		if (locked) {
			// charAtOrNull yields null for an empty message, which is treated as plain chat rather
			// than a command.
			Character first = StringHelpers.charAtOrNull(msg, 0);
			if (first == null || first != '/') {
				// Mask 4 forces a null mute, so handleChat answers with the generic chatBlocked
				// message instead of a mute notice.
				handleChat$default(this, event, player, null, 4, null);
				if (marks == null) {
					return;
				}
			}

			// label is the first space-separated token of the raw message, which is the command
			// name with its slash.
			String label = (String)StringHelpers.split(msg, new String[]{" "}, false, 0, 6, null).get(0);
			Config config = this.settings.getConfig();
			// Lowercasing with Locale.ENGLISH keeps matching independent of the server's default
			// locale, which for example would turn 'I' into a dotless i under a Turkish locale.
			String cmd = msg.toLowerCase(Locale.ENGLISH);
			// Normalizes cmd before matching: if it contains the first decoded pattern, that
			// pattern's first match is removed; later, when broadcast is enabled, the last match
			// of a second pattern is removed too.
			boolean flag = StringHelpers.contains(cmd, decode(6901, 1047, -274), false, 2, null);
			if (marks == null) {
				if (flag) {
					cmd = (new Replacer(decode(7132, -32763, -38))).replaceFirst(cmd, "");
				}

				flag = StringHelpers.contains(label, "", false, 2, null);
			}

			if (marks != null || flag) {
				if (marks == null) {
					flag = config.isBroadcastEnabled();
				}

				if (flag) {
					cmd = (new Replacer(decode(7077, 6718, -96))).replaceLast(cmd, "");
				}
			}

			// Exact entries are tried first and prefix entries only when none matched; with marks
			// non-null both loops break on their first pass.
			boolean exact = false;
			String[] exactList = config.getLockedCommands();
			for (int index = 0; index < exactList.length; ++index) {
				String entry = exactList[index];
				if (marks != null) {
					break;
				}

				// The whole normalized message, arguments included, must equal the entry, so a
				// command typed with arguments is only caught through the prefix list.
				if (ObjectUtils.areEqual(entry, cmd)) {
					exact = true;
					break;
				}
			}

			if (!exact) {
				boolean prefix = false;
				String[] prefixList = config.getLockedCommandPrefixes();
				for (int index = 0; index < prefixList.length; ++index) {
					String entry = prefixList[index];
					if (marks != null) {
						break;
					}

					if (StringHelpers.startsWith(cmd, entry, false, 2, null)) {
						prefix = true;
						break;
					}
				}

				// A command matching neither list is let through even while chat is locked.
				if (!prefix) {
					return;
				}
			}

			handleChat$default(this, event, player, null, 4, null);
			return;
		}

		// hostAddress stays null when the player has no socket address or it has no InetAddress,
		// and findMute then gets null for the IP.
		String hostAddress = null;
		InetSocketAddress socketAddress = player.getAddress();
		if (socketAddress != null) {
			InetAddress ip = socketAddress.getAddress();
			if (ip != null) {
				hostAddress = ip.getHostAddress();
				if (marks != null) {
					hostAddress = null;
				}
			}
		}

		if (marks != null) {
			return;
		}

		// The mute lookup is keyed by UUID, IP text and the name of the backend server the player
		// is currently on, so a mute can apply to one server only.
		PunishmentEntry mute = handle.findMute(player.getUniqueId(), hostAddress, player.getServer().getInfo().getName());
		if (mute == null) {
			return;
		}

		boolean command = false;
		if (marks == null) {
			// Mirrors the locked branch: a leading '/' marks a command, and anything else is plain
			// chat refused outright by the mute.
			Character first = StringHelpers.charAtOrNull(msg, 0);
			command = first != null && first == '/';
		}

		if (!command) {
			// Passing the found mute makes handleChat report it through PunishmentService rather
			// than send the generic blocked message.
			handleChat(event, player, mute);
			if (marks == null) {
				return;
			}
		}

		// Same normalization as the locked branch but with its own decoded patterns, so locked and
		// muted commands are compared in the same shape.
		String label = (String)StringHelpers.split(msg, new String[]{" "}, false, 0, 6, null).get(0);
		Config config = this.settings.getConfig();
		String cmd = msg.toLowerCase(Locale.ENGLISH);
		boolean flag = StringHelpers.contains(cmd, decode(6693, 839, -482), false, 2, null);
		if (marks == null) {
			if (flag) {
				cmd = (new Replacer(decode(7023, -32872, -147))).replaceFirst(cmd, "");
			}

			flag = StringHelpers.contains(label, "", false, 2, null);
		}

		if (marks != null || flag) {
			if (marks == null) {
				flag = config.isBroadcastEnabled();
			}

			if (flag) {
				cmd = (new Replacer(decode(6706, 6347, -467))).replaceLast(cmd, "");
			}
		}

		boolean exact = false;
		// The muted lists are separate from the locked lists, so a command can be allowed under a
		// lock yet refused while muted, or the reverse.
		String[] exactList = config.getMutedCommands();
		for (int index = 0; index < exactList.length; ++index) {
			String entry = exactList[index];
			if (marks != null) {
				break;
			}

			if (ObjectUtils.areEqual(entry, cmd)) {
				exact = true;
				break;
			}
		}

		if (!exact) {
			boolean prefix = false;
			String[] prefixList = config.getMutedCommandPrefixes();
			for (int index = 0; index < prefixList.length; ++index) {
				String entry = prefixList[index];
				if (marks != null) {
					break;
				}

				if (StringHelpers.startsWith(cmd, entry, false, 2, null)) {
					prefix = true;
					break;
				}
			}

			if (!prefix) {
				return;
			}
		}

		// Reached only when the command matched a muted entry exactly or by prefix.
		handleChat(event, player, mute);
	}

	private final void handleChat(ChatEvent event, ProxiedPlayer player, PunishmentEntry mute) {
		// Cancelling before any reply means the message is dropped whichever reply branch runs
		// below.
		event.setCancelled(true);
		String[] marks = ChatGuard.get();
		CommandSource source = this.host.fromPlayer(player);
		// With a mute the service builds the notice from the message text and the entry; with
		// none, the generic chatBlocked text is sent.
		if (marks == null && mute != null) {
			this.handle.notifyMutedChat(source, event.getMessage(), mute);
			if (marks == null) {
				return;
			}
		}

		CommandBase.sendMessage(source, Messages.chatBlocked);
	}

	// Default-argument bridge: bit 4 of the mask clears the mute.
	static final void handleChat$default(ChatListener listener, ChatEvent event, ProxiedPlayer player, PunishmentEntry mute, int mask, Object marker) {
		// Any other mask bit leaves the caller's mute as given; both call sites pass 4, so they
		// always reach handleChat with a null mute.
		if ((mask & 4) != 0) {
			mute = null;
		}

		listener.handleChat(event, player, mute);
	}

	private static final CodecException rethrow(CodecException throwable) {
		return throwable;
	}

	/**
	 * Holds the table entries built by the static initializer, indexed by the slot decode
	 * computes.
	 */
	private static final transient String[] encodedStrings;
	/**
	 * Lazily filled per slot by decode, so each entry is decoded once and later calls return the
	 * cached string.
	 */
	private static final transient String[] decodedCache;

	// Unpacks the encoded string table used by decode.
	static {
		// Room for five entries; decode's slot must fall in 0 to 4 or the array access throws
		// ArrayIndexOutOfBoundsException.
		String[] table = new String[5];
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		// The first chunk's length is given here; each later chunk's length is read from the
		// character that follows the previous chunk.
		char chunkLength = '\n';
		int position = -1;
		int seed = 61;
		boolean secondPart = false;

		while (true) {
			if (packedLength > 0) {
			// Pre-incrementing skips the length character, so the substring starts just after it.
			++position;
			String chunk = packed.substring(position, position + chunkLength);
			char[] chars = chunk.toCharArray();
			int index = 0;

			do {
				int mix;
				// Each character is XORed with the pass seed combined with a mix value that cycles
				// every 7 positions, so index 7 reuses the mix of index 0.
				switch (index % 7) {
				case 0:
					mix = 88;
					break;
				case 1:
					mix = 34;
					break;
				case 2:
					mix = 39;
					break;
				case 3:
					mix = 55;
					break;
				case 4:
					mix = 85;
					break;
				case 5:
					mix = 27;
					break;
				default:
					mix = 114;
				}

				chars[index] = (char)(chars[index] ^ (seed ^ mix));
				++index;
			} while (index < chars.length);

			table[count++] = new String(chars);
			// When the packed text is not yet used up, the character at the new position gives the
			// next chunk's length and the loop reads again.
			if ((position += chunkLength) < packedLength) {
				chunkLength = packed.charAt(position);
				continue;
			}
			}

			// Two passes are made: the first with seed 61, then a second with its own packed text,
			// seed 97 and a first chunk of 8, after which the loop ends.
			if (secondPart) {
				break;
			}

			packed = "";
			packedLength = packed.length();
			chunkLength = '\b';
			position = -1;
			seed = 97;
			secondPart = true;
		}

		encodedStrings = table;
		// Starts with every cache slot null so decode fills each on first use.
		decodedCache = new String[5];
	}

	// Resolves an entry of the string table and caches the result.
	private static final String decode(int x, int y, int key) {
		// The key argument is subtracted from both x and y before use. Example: x - key of 7174
		// XORs with 7174 to slot 0, and 7175 gives slot 1.
		int slotKey = x - key;
		int seedKey = y - key;
		int mixed = slotKey ^ 7174;
		int slot = mixed & '\uffff';
		// A missing or empty table entry yields an empty string, which is cached for that slot.
		if (encodedStrings[slot] == null || encodedStrings[slot].isEmpty()) {
			return decodedCache[slot] = "";
		}
		if (decodedCache[slot] == null) {
			char[] chars = encodedStrings[slot].toCharArray();
			int shift;
			// The low byte of the entry's first character picks a shift from a 256-entry table;
			// values outside 0 to 254 take the default of 22.
			switch(chars[0] & 255) {
			case 0:
				shift = 134;
				break;
			case 1:
				shift = 13;
				break;
			case 2:
				shift = 118;
				break;
			case 3:
				shift = 61;
				break;
			case 4:
				shift = 53;
				break;
			case 5:
				shift = 101;
				break;
			case 6:
				shift = 110;
				break;
			case 7:
				shift = 41;
				break;
			case 8:
				shift = 117;
				break;
			case 9:
				shift = 79;
				break;
			case 10:
				shift = 137;
				break;
			case 11:
				shift = 10;
				break;
			case 12:
				shift = 91;
				break;
			case 13:
				shift = 67;
				break;
			case 14:
				shift = 159;
				break;
			case 15:
				shift = 178;
				break;
			case 16:
				shift = 9;
				break;
			case 17:
				shift = 6;
				break;
			case 18:
				shift = 245;
				break;
			case 19:
				shift = 19;
				break;
			case 20:
				shift = 4;
				break;
			case 21:
				shift = 64;
				break;
			case 22:
				shift = 51;
				break;
			case 23:
				shift = 242;
				break;
			case 24:
				shift = 3;
				break;
			case 25:
				shift = 253;
				break;
			case 26:
				shift = 62;
				break;
			case 27:
				shift = 94;
				break;
			case 28:
				shift = 93;
				break;
			case 29:
				shift = 122;
				break;
			case 30:
				shift = 196;
				break;
			case 31:
				shift = 141;
				break;
			case 32:
				shift = 124;
				break;
			case 33:
				shift = 252;
				break;
			case 34:
				shift = 207;
				break;
			case 35:
				shift = 107;
				break;
			case 36:
				shift = 214;
				break;
			case 37:
				shift = 208;
				break;
			case 38:
				shift = 171;
				break;
			case 39:
				shift = 119;
				break;
			case 40:
				shift = 205;
				break;
			case 41:
				shift = 103;
				break;
			case 42:
				shift = 37;
				break;
			case 43:
				shift = 34;
				break;
			case 44:
				shift = 142;
				break;
			case 45:
				shift = 204;
				break;
			case 46:
				shift = 150;
				break;
			case 47:
				shift = 39;
				break;
			case 48:
				shift = 223;
				break;
			case 49:
				shift = 54;
				break;
			case 50:
				shift = 210;
				break;
			case 51:
				shift = 133;
				break;
			case 52:
				shift = 111;
				break;
			case 53:
				shift = 125;
				break;
			case 54:
				shift = 71;
				break;
			case 55:
				shift = 243;
				break;
			case 56:
				shift = 209;
				break;
			case 57:
				shift = 169;
				break;
			case 58:
				shift = 11;
				break;
			case 59:
				shift = 192;
				break;
			case 60:
				shift = 78;
				break;
			case 61:
				shift = 167;
				break;
			case 62:
				shift = 95;
				break;
			case 63:
				shift = 168;
				break;
			case 64:
				shift = 72;
				break;
			case 65:
				shift = 108;
				break;
			case 66:
				shift = 36;
				break;
			case 67:
				shift = 227;
				break;
			case 68:
				shift = 153;
				break;
			case 69:
				shift = 155;
				break;
			case 70:
				shift = 233;
				break;
			case 71:
				shift = 127;
				break;
			case 72:
				shift = 14;
				break;
			case 73:
				shift = 229;
				break;
			case 74:
				shift = 84;
				break;
			case 75:
				shift = 98;
				break;
			case 76:
				shift = 109;
				break;
			case 77:
				shift = 211;
				break;
			case 78:
				shift = 187;
				break;
			case 79:
				shift = 69;
				break;
			case 80:
				shift = 151;
				break;
			case 81:
				shift = 162;
				break;
			case 82:
				shift = 228;
				break;
			case 83:
				shift = 132;
				break;
			case 84:
				shift = 82;
				break;
			case 85:
				shift = 56;
				break;
			case 86:
				shift = 166;
				break;
			case 87:
				shift = 1;
				break;
			case 88:
				shift = 206;
				break;
			case 89:
				shift = 218;
				break;
			case 90:
				shift = 20;
				break;
			case 91:
				shift = 255;
				break;
			case 92:
				shift = 199;
				break;
			case 93:
				shift = 49;
				break;
			case 94:
				shift = 236;
				break;
			case 95:
				shift = 194;
				break;
			case 96:
				shift = 92;
				break;
			case 97:
				shift = 195;
				break;
			case 98:
				shift = 148;
				break;
			case 99:
				shift = 44;
				break;
			case 100:
				shift = 226;
				break;
			case 101:
				shift = 165;
				break;
			case 102:
				shift = 12;
				break;
			case 103:
				shift = 113;
				break;
			case 104:
				shift = 158;
				break;
			case 105:
				shift = 186;
				break;
			case 106:
				shift = 59;
				break;
			case 107:
				shift = 135;
				break;
			case 108:
				shift = 251;
				break;
			case 109:
				shift = 80;
				break;
			case 110:
				shift = 76;
				break;
			case 111:
				shift = 26;
				break;
			case 112:
				shift = 213;
				break;
			case 113:
				shift = 181;
				break;
			case 114:
				shift = 57;
				break;
			case 115:
				shift = 88;
				break;
			case 116:
				shift = 254;
				break;
			case 117:
				shift = 100;
				break;
			case 118:
				shift = 42;
				break;
			case 119:
				shift = 40;
				break;
			case 120:
				shift = 65;
				break;
			case 121:
				shift = 161;
				break;
			case 122:
				shift = 147;
				break;
			case 123:
				shift = 116;
				break;
			case 124:
				shift = 102;
				break;
			case 125:
				shift = 231;
				break;
			case 126:
				shift = 143;
				break;
			case 127:
				shift = 16;
				break;
			case 128:
				shift = 138;
				break;
			case 129:
				shift = 74;
				break;
			case 130:
				shift = 146;
				break;
			case 131:
				shift = 27;
				break;
			case 132:
				shift = 232;
				break;
			case 133:
				shift = 185;
				break;
			case 134:
				shift = 152;
				break;
			case 135:
				shift = 30;
				break;
			case 136:
				shift = 244;
				break;
			case 137:
				shift = 198;
				break;
			case 138:
				shift = 221;
				break;
			case 139:
				shift = 63;
				break;
			case 140:
				shift = 90;
				break;
			case 141:
				shift = 234;
				break;
			case 142:
				shift = 193;
				break;
			case 143:
				shift = 99;
				break;
			case 144:
				shift = 35;
				break;
			case 145:
				shift = 247;
				break;
			case 146:
				shift = 29;
				break;
			case 147:
				shift = 60;
				break;
			case 148:
				shift = 18;
				break;
			case 149:
				shift = 212;
				break;
			case 150:
				shift = 230;
				break;
			case 151:
				shift = 174;
				break;
			case 152:
				shift = 128;
				break;
			case 153:
				shift = 32;
				break;
			case 154:
				shift = 81;
				break;
			case 155:
				shift = 172;
				break;
			case 156:
				shift = 250;
				break;
			case 157:
				shift = 5;
				break;
			case 158:
				shift = 28;
				break;
			case 159:
				shift = 112;
				break;
			case 160:
				shift = 77;
				break;
			case 161:
				shift = 129;
				break;
			case 162:
				shift = 156;
				break;
			case 163:
				shift = 55;
				break;
			case 164:
				shift = 43;
				break;
			case 165:
				shift = 21;
				break;
			case 166:
				shift = 238;
				break;
			case 167:
				shift = 136;
				break;
			case 168:
				shift = 202;
				break;
			case 169:
				shift = 224;
				break;
			case 170:
				shift = 73;
				break;
			case 171:
				shift = 139;
				break;
			case 172:
				shift = 149;
				break;
			case 173:
				shift = 120;
				break;
			case 174:
				shift = 114;
				break;
			case 175:
				shift = 239;
				break;
			case 176:
				shift = 177;
				break;
			case 177:
				shift = 86;
				break;
			case 178:
				shift = 235;
				break;
			case 179:
				shift = 241;
				break;
			case 180:
				shift = 17;
				break;
			case 181:
				shift = 85;
				break;
			case 182:
				shift = 248;
				break;
			case 183:
				shift = 163;
				break;
			case 184:
				shift = 140;
				break;
			case 185:
				shift = 46;
				break;
			case 186:
				shift = 75;
				break;
			case 187:
				shift = 203;
				break;
			case 188:
				shift = 170;
				break;
			case 189:
				shift = 225;
				break;
			case 190:
				shift = 173;
				break;
			case 191:
				shift = 58;
				break;
			case 192:
				shift = 180;
				break;
			case 193:
				shift = 215;
				break;
			case 194:
				shift = 183;
				break;
			case 195:
				shift = 8;
				break;
			case 196:
				shift = 23;
				break;
			case 197:
				shift = 105;
				break;
			case 198:
				shift = 83;
				break;
			case 199:
				shift = 175;
				break;
			case 200:
				shift = 219;
				break;
			case 201:
				shift = 157;
				break;
			case 202:
				shift = 115;
				break;
			case 203:
				shift = 96;
				break;
			case 204:
				shift = 25;
				break;
			case 205:
				shift = 145;
				break;
			case 206:
				shift = 106;
				break;
			case 207:
				shift = 191;
				break;
			case 208:
				shift = 0;
				break;
			case 209:
				shift = 7;
				break;
			case 210:
				shift = 87;
				break;
			case 211:
				shift = 201;
				break;
			case 212:
				shift = 160;
				break;
			case 213:
				shift = 220;
				break;
			case 214:
				shift = 52;
				break;
			case 215:
				shift = 38;
				break;
			case 216:
				shift = 24;
				break;
			case 217:
				shift = 154;
				break;
			case 218:
				shift = 121;
				break;
			case 219:
				shift = 33;
				break;
			case 220:
				shift = 176;
				break;
			case 221:
				shift = 237;
				break;
			case 222:
				shift = 47;
				break;
			case 223:
				shift = 190;
				break;
			case 224:
				shift = 249;
				break;
			case 225:
				shift = 179;
				break;
			case 226:
				shift = 144;
				break;
			case 227:
				shift = 217;
				break;
			case 228:
				shift = 184;
				break;
			case 229:
				shift = 246;
				break;
			case 230:
				shift = 222;
				break;
			case 231:
				shift = 197;
				break;
			case 232:
				shift = 182;
				break;
			case 233:
				shift = 216;
				break;
			case 234:
				shift = 240;
				break;
			case 235:
				shift = 68;
				break;
			case 236:
				shift = 188;
				break;
			case 237:
				shift = 66;
				break;
			case 238:
				shift = 131;
				break;
			case 239:
				shift = 123;
				break;
			case 240:
				shift = 89;
				break;
			case 241:
				shift = 31;
				break;
			case 242:
				shift = 50;
				break;
			case 243:
				shift = 97;
				break;
			case 244:
				shift = 164;
				break;
			case 245:
				shift = 45;
				break;
			case 246:
				shift = 200;
				break;
			case 247:
				shift = 48;
				break;
			case 248:
				shift = 126;
				break;
			case 249:
				shift = 70;
				break;
			case 250:
				shift = 15;
				break;
			case 251:
				shift = 104;
				break;
			case 252:
				shift = 2;
				break;
			case 253:
				shift = 130;
				break;
			case 254:
				shift = 189;
				break;
			default:
				shift = 22;
			}

			// The even-position key is the low byte of seedKey minus shift, wrapped into 0 to 255;
			// for example a low byte of 5 with shift 9 gives -4, which becomes 252.
			int evenKey = (seedKey & 255) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}

			// The odd-position key uses the second byte of seedKey's low 16 bits, with the same
			// subtraction and wrap.
			int oddKey = ((seedKey & '\uffff') >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}

			// Even and odd positions use separate running keys. After each character the key is
			// rotated and XORed with the decoded character, then cut to 8 bits: key 16 and decoded
			// 'a' (97) give 2 | 512 = 514, 514 ^ 97 = 611, and 611 & 255 = 99.
			for(int index = 0; index < chars.length; ++index) {
				char current = chars[index];
				if (index % 2 == 0) {
					chars[index] = (char)(current ^ evenKey);
					evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[index];
					evenKey &= 255;
				} else {
					chars[index] = (char)(current ^ oddKey);
					oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[index];
					oddKey &= 255;
				}
			}

			// Interning means repeated calls for the same slot return the same String instance.
			decodedCache[slot] = (new String(chars)).intern();
		}

		return decodedCache[slot];
	}
}
