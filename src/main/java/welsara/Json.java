package welsara;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

final class Json {
	private static transient boolean guarded;
	private static final transient String[] encoded;
	private static final transient String[] cache;
	protected static transient String marker = "";

	static {
		setGuarded(true);

		// the string table is unpacked from two blocks of length-prefixed parts
		String[] values = new String[10];
		int count = 0;
		for (int pass = 0; pass < 2; pass++) {
			String packed = pass == 0 ? "" : "";
			int key = pass == 0 ? 5 : 88;
			int packedLength = packed.length();
			if (packedLength == 0) {
				continue;
			}
			char partLength = '\u0002';
			int position = -1;
			do {
				position++;
				char[] chars = packed.substring(position, position + partLength).toCharArray();
				int index = 0;
				do {
					int mask;
					switch (index % 7) {
					case 0:
						mask = 75;
						break;
					case 1:
						mask = 33;
						break;
					case 2:
						mask = 42;
						break;
					case 3:
						mask = 108;
						break;
					case 4:
						mask = 73;
						break;
					case 5:
						mask = 51;
						break;
					default:
						mask = 124;
						break;
					}
					chars[index] = (char) (chars[index] ^ (key ^ mask));
					index++;
				} while (index < chars.length);
				values[count++] = new String(chars);
				position += partLength;
				if (position < packedLength) {
					partLength = packed.charAt(position);
				}
			} while (position < packedLength);
		}
		encoded = values;
		cache = new String[10];

		// both checks always end the loop for this class
		do {
			if (Json.class.getName().length() + 1000 == 1010) {
				break;
			}
		} while ((Json.class.getModifiers() & 8) != 0);
	}

	public static final Object parse(Reader reader) {
		try {
			return (new JsonParser()).parse(reader);
		} catch (Exception e) {
			return null;
		}
	}

	public static final Object parseString(String text) {
		boolean unguarded = isUnguarded();
		StringReader reader = new StringReader(text);
		Object result = parse(reader);
		if (JsonMap.current() != null) {
			return result;
		}
		setGuarded(!unguarded);
		return result;
	}

	public static final String toJson(Object value) {
		boolean isGuarded = isGuarded();
		try {
			if (!isGuarded) {
				// with the flag cleared only the string test runs, and it selects the list branch
				if (value instanceof String) {
					return BracketedList.joinElements((List) value);
				}
			} else if (value == null) {
				return decode(6982, 8254, -207);
			} else if (value instanceof String) {
				return new StringBuffer().append("").append(escape((String) value)).append("").toString();
			} else if (value instanceof Double) {
				if (((Double) value).isInfinite() || ((Double) value).isNaN()) {
					return decode(6822, 8094, -367);
				}
				return value.toString();
			} else if (value instanceof Float) {
				if (((Float) value).isInfinite() || ((Float) value).isNaN()) {
					return decode(6751, 8023, -438);
				}
				return value.toString();
			} else if (value instanceof Number) {
				return value.toString();
			} else if (value instanceof Boolean) {
				return value.toString();
			} else if (value instanceof Printable) {
				return ((Printable) value).describe();
			} else if (value instanceof Map) {
				return JsonMap.toJson((Map) value);
			} else if (value instanceof List) {
				return BracketedList.joinElements((List) value);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			FailureHook.onFailure();
			throw e;
		}
		return value.toString();
	}

	public static final String escape(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		escapeTo(text, buffer);
		return buffer.toString();
	}

	static final void escapeTo(String text, StringBuffer buffer) {
		boolean isGuarded = isGuarded();

		if (!isGuarded) {
			// with the flag cleared only the first character is written
			if (text.length() > 0) {
				char first = text.charAt(0);
				try {
					if (first <= 127) {
						buffer.append(decode(6804, -10160, -386));
						buffer.append('0');
					}
					buffer.append(first);
				} catch (ArrayIndexOutOfBoundsException e) {
					FailureHook.onFailure();
					throw e;
				}
			}
			return;
		}

		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);

			try {
				switch (c) {
				case 8:
					buffer.append(decode(6827, 27826, -358));
					break;
				case 9:
					buffer.append(decode(6872, -15139, -312));
					break;
				case 10:
					buffer.append(decode(6735, 13598, -456));
					break;
				case 12:
					buffer.append(decode(7167, -27891, -27));
					break;
				case 13:
					buffer.append(decode(6948, 2337, -240));
					break;
				case 34:
					buffer.append(decode(6785, 19043, -410));
					break;
				case 47:
					buffer.append(decode(6774, 2452, -412));
					break;
				case 92:
					buffer.append(decode(6973, 23487, -214));
					break;
				default:
					if (c >= 0 && c <= 31 || c >= 127 && c <= 159 || c >= 8192 && c <= 8447) {
						String hex = Integer.toHexString(c);
						buffer.append(decode(6804, -10160, -386));
						int padding = 0;

						while (padding < 4 - hex.length()) {
							buffer.append('0');
							++padding;
						}

						buffer.append(hex.toUpperCase());
					} else {
						buffer.append(c);
					}
				}
			} catch (ArrayIndexOutOfBoundsException e) {
				FailureHook.onFailure();
				throw e;
			}
		}

	}

	public static final void setGuarded(boolean value) {
		guarded = value;
	}

	public static final boolean isGuarded() {
		return guarded;
	}

	public static final boolean isUnguarded() {
		return !isGuarded();
	}

	private static final String decode(int slot, int seed, int offset) {
		slot -= offset;
		seed -= offset;
		int index = (slot ^ 0x1C13) & 0xFFFF;
		if (encoded[index] == null || encoded[index].isEmpty()) {
			return cache[index] = "";
		}
		if (cache[index] == null) {
			char[] chars = encoded[index].toCharArray();
			int shift;
			switch (chars[0] & 0xFF) {
			case 0:
				shift = 24;
				break;
			case 1:
				shift = 65;
				break;
			case 2:
				shift = 233;
				break;
			case 3:
				shift = 89;
				break;
			case 4:
				shift = 90;
				break;
			case 5:
				shift = 8;
				break;
			case 6:
				shift = 61;
				break;
			case 7:
				shift = 253;
				break;
			case 8:
				shift = 91;
				break;
			case 9:
				shift = 13;
				break;
			case 10:
				shift = 141;
				break;
			case 11:
				shift = 112;
				break;
			case 12:
				shift = 190;
				break;
			case 13:
				shift = 29;
				break;
			case 14:
				shift = 127;
				break;
			case 15:
				shift = 31;
				break;
			case 16:
				shift = 79;
				break;
			case 17:
				shift = 166;
				break;
			case 18:
				shift = 153;
				break;
			case 19:
				shift = 41;
				break;
			case 20:
				shift = 160;
				break;
			case 21:
				shift = 147;
				break;
			case 22:
				shift = 237;
				break;
			case 23:
				shift = 128;
				break;
			case 24:
				shift = 11;
				break;
			case 25:
				shift = 32;
				break;
			case 26:
				shift = 220;
				break;
			case 27:
				shift = 87;
				break;
			case 28:
				shift = 82;
				break;
			case 29:
				shift = 201;
				break;
			case 30:
				shift = 239;
				break;
			case 31:
				shift = 203;
				break;
			case 32:
				shift = 63;
				break;
			case 33:
				shift = 171;
				break;
			case 34:
				shift = 182;
				break;
			case 35:
				shift = 88;
				break;
			case 36:
				shift = 0;
				break;
			case 37:
				shift = 26;
				break;
			case 38:
				shift = 207;
				break;
			case 39:
				shift = 148;
				break;
			case 40:
				shift = 67;
				break;
			case 41:
				shift = 170;
				break;
			case 42:
				shift = 247;
				break;
			case 43:
				shift = 74;
				break;
			case 44:
				shift = 192;
				break;
			case 45:
				shift = 181;
				break;
			case 46:
				shift = 25;
				break;
			case 47:
				shift = 169;
				break;
			case 48:
				shift = 134;
				break;
			case 49:
				shift = 105;
				break;
			case 50:
				shift = 130;
				break;
			case 51:
				shift = 125;
				break;
			case 52:
				shift = 106;
				break;
			case 53:
				shift = 145;
				break;
			case 54:
				shift = 81;
				break;
			case 55:
				shift = 144;
				break;
			case 56:
				shift = 210;
				break;
			case 57:
				shift = 109;
				break;
			case 58:
				shift = 124;
				break;
			case 59:
				shift = 213;
				break;
			case 60:
				shift = 59;
				break;
			case 61:
				shift = 226;
				break;
			case 62:
				shift = 187;
				break;
			case 63:
				shift = 199;
				break;
			case 64:
				shift = 111;
				break;
			case 65:
				shift = 75;
				break;
			case 66:
				shift = 142;
				break;
			case 67:
				shift = 102;
				break;
			case 68:
				shift = 173;
				break;
			case 69:
				shift = 178;
				break;
			case 70:
				shift = 224;
				break;
			case 71:
				shift = 99;
				break;
			case 72:
				shift = 44;
				break;
			case 73:
				shift = 131;
				break;
			case 74:
				shift = 52;
				break;
			case 75:
				shift = 33;
				break;
			case 76:
				shift = 236;
				break;
			case 77:
				shift = 86;
				break;
			case 78:
				shift = 3;
				break;
			case 79:
				shift = 38;
				break;
			case 80:
				shift = 223;
				break;
			case 81:
				shift = 204;
				break;
			case 82:
				shift = 205;
				break;
			case 83:
				shift = 2;
				break;
			case 84:
				shift = 164;
				break;
			case 85:
				shift = 58;
				break;
			case 86:
				shift = 159;
				break;
			case 87:
				shift = 209;
				break;
			case 88:
				shift = 51;
				break;
			case 89:
				shift = 185;
				break;
			case 90:
				shift = 139;
				break;
			case 91:
				shift = 216;
				break;
			case 92:
				shift = 219;
				break;
			case 93:
				shift = 132;
				break;
			case 94:
				shift = 150;
				break;
			case 95:
				shift = 5;
				break;
			case 96:
				shift = 198;
				break;
			case 97:
				shift = 167;
				break;
			case 98:
				shift = 113;
				break;
			case 99:
				shift = 194;
				break;
			case 100:
				shift = 70;
				break;
			case 101:
				shift = 62;
				break;
			case 102:
				shift = 186;
				break;
			case 103:
				shift = 122;
				break;
			case 104:
				shift = 73;
				break;
			case 105:
				shift = 177;
				break;
			case 106:
				shift = 202;
				break;
			case 107:
				shift = 21;
				break;
			case 108:
				shift = 174;
				break;
			case 109:
				shift = 118;
				break;
			case 110:
				shift = 78;
				break;
			case 111:
				shift = 98;
				break;
			case 112:
				shift = 83;
				break;
			case 113:
				shift = 140;
				break;
			case 114:
				shift = 238;
				break;
			case 115:
				shift = 37;
				break;
			case 116:
				shift = 176;
				break;
			case 117:
				shift = 129;
				break;
			case 118:
				shift = 35;
				break;
			case 119:
				shift = 117;
				break;
			case 120:
				shift = 212;
				break;
			case 121:
				shift = 193;
				break;
			case 122:
				shift = 229;
				break;
			case 123:
				shift = 9;
				break;
			case 124:
				shift = 45;
				break;
			case 125:
				shift = 80;
				break;
			case 126:
				shift = 163;
				break;
			case 127:
				shift = 50;
				break;
			case 128:
				shift = 72;
				break;
			case 129:
				shift = 54;
				break;
			case 130:
				shift = 47;
				break;
			case 131:
				shift = 221;
				break;
			case 132:
				shift = 240;
				break;
			case 133:
				shift = 66;
				break;
			case 134:
				shift = 246;
				break;
			case 135:
				shift = 254;
				break;
			case 136:
				shift = 48;
				break;
			case 137:
				shift = 183;
				break;
			case 138:
				shift = 149;
				break;
			case 139:
				shift = 248;
				break;
			case 140:
				shift = 95;
				break;
			case 141:
				shift = 244;
				break;
			case 142:
				shift = 200;
				break;
			case 143:
				shift = 85;
				break;
			case 144:
				shift = 161;
				break;
			case 145:
				shift = 107;
				break;
			case 146:
				shift = 7;
				break;
			case 147:
				shift = 46;
				break;
			case 148:
				shift = 188;
				break;
			case 149:
				shift = 162;
				break;
			case 150:
				shift = 137;
				break;
			case 151:
				shift = 77;
				break;
			case 152:
				shift = 251;
				break;
			case 153:
				shift = 245;
				break;
			case 154:
				shift = 165;
				break;
			case 155:
				shift = 230;
				break;
			case 156:
				shift = 57;
				break;
			case 157:
				shift = 22;
				break;
			case 158:
				shift = 42;
				break;
			case 159:
				shift = 119;
				break;
			case 160:
				shift = 69;
				break;
			case 161:
				shift = 217;
				break;
			case 162:
				shift = 143;
				break;
			case 163:
				shift = 92;
				break;
			case 164:
				shift = 214;
				break;
			case 165:
				shift = 157;
				break;
			case 166:
				shift = 155;
				break;
			case 167:
				shift = 15;
				break;
			case 168:
				shift = 114;
				break;
			case 169:
				shift = 152;
				break;
			case 170:
				shift = 34;
				break;
			case 171:
				shift = 189;
				break;
			case 172:
				shift = 40;
				break;
			case 173:
				shift = 64;
				break;
			case 174:
				shift = 121;
				break;
			case 175:
				shift = 123;
				break;
			case 176:
				shift = 241;
				break;
			case 177:
				shift = 252;
				break;
			case 178:
				shift = 158;
				break;
			case 179:
				shift = 228;
				break;
			case 180:
				shift = 18;
				break;
			case 181:
				shift = 71;
				break;
			case 182:
				shift = 68;
				break;
			case 183:
				shift = 27;
				break;
			case 184:
				shift = 215;
				break;
			case 185:
				shift = 211;
				break;
			case 186:
				shift = 108;
				break;
			case 187:
				shift = 172;
				break;
			case 188:
				shift = 19;
				break;
			case 189:
				shift = 28;
				break;
			case 190:
				shift = 154;
				break;
			case 191:
				shift = 136;
				break;
			case 192:
				shift = 120;
				break;
			case 193:
				shift = 12;
				break;
			case 194:
				shift = 191;
				break;
			case 195:
				shift = 49;
				break;
			case 196:
				shift = 231;
				break;
			case 197:
				shift = 14;
				break;
			case 198:
				shift = 135;
				break;
			case 199:
				shift = 93;
				break;
			case 200:
				shift = 101;
				break;
			case 201:
				shift = 235;
				break;
			case 202:
				shift = 232;
				break;
			case 203:
				shift = 94;
				break;
			case 204:
				shift = 4;
				break;
			case 205:
				shift = 84;
				break;
			case 206:
				shift = 104;
				break;
			case 207:
				shift = 97;
				break;
			case 208:
				shift = 234;
				break;
			case 209:
				shift = 23;
				break;
			case 210:
				shift = 103;
				break;
			case 211:
				shift = 249;
				break;
			case 212:
				shift = 156;
				break;
			case 213:
				shift = 53;
				break;
			case 214:
				shift = 96;
				break;
			case 215:
				shift = 36;
				break;
			case 216:
				shift = 116;
				break;
			case 217:
				shift = 16;
				break;
			case 218:
				shift = 206;
				break;
			case 219:
				shift = 138;
				break;
			case 220:
				shift = 133;
				break;
			case 221:
				shift = 43;
				break;
			case 222:
				shift = 222;
				break;
			case 223:
				shift = 110;
				break;
			case 224:
				shift = 55;
				break;
			case 225:
				shift = 20;
				break;
			case 226:
				shift = 39;
				break;
			case 227:
				shift = 76;
				break;
			case 228:
				shift = 184;
				break;
			case 229:
				shift = 179;
				break;
			case 230:
				shift = 250;
				break;
			case 231:
				shift = 60;
				break;
			case 232:
				shift = 195;
				break;
			case 233:
				shift = 30;
				break;
			case 234:
				shift = 17;
				break;
			case 235:
				shift = 126;
				break;
			case 236:
				shift = 208;
				break;
			case 237:
				shift = 151;
				break;
			case 238:
				shift = 1;
				break;
			case 239:
				shift = 227;
				break;
			case 240:
				shift = 100;
				break;
			case 241:
				shift = 146;
				break;
			case 242:
				shift = 242;
				break;
			case 243:
				shift = 255;
				break;
			case 244:
				shift = 225;
				break;
			case 245:
				shift = 180;
				break;
			case 246:
				shift = 218;
				break;
			case 247:
				shift = 115;
				break;
			case 248:
				shift = 56;
				break;
			case 249:
				shift = 10;
				break;
			case 250:
				shift = 175;
				break;
			case 251:
				shift = 196;
				break;
			case 252:
				shift = 197;
				break;
			case 253:
				shift = 168;
				break;
			case 254:
				shift = 243;
				break;
			default:
				shift = 6;
			}

			int evenKey = (seed & 0xFF) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((seed & 0xFFFF) >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}

			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
				} else {
					chars[i] = (char) (chars[i] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
				}
			}

			cache[index] = (new String(chars)).intern();
		}

		return cache[index];
	}
}
