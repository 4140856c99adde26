package welsara;

import welsara.CommandBase;
import welsara.CommandSource;
import welsara.Commands;
import welsara.ErrorReporter;
import welsara.MessageFormatter;
import welsara.ObjectUtils;
import welsara.WrappedException;

final class CommandHelper {
   private static transient String[] strings;
   private static final transient String[] encrypted;
   private static final transient String[] decoded;
   protected static transient String tag = "";

   public final CommandBase getPrimary() {
      return Commands.primary();
   }

   public final CommandBase getSecondary() {
      return Commands.secondary();
   }

   public final Void throwUnchecked(Object value) {
      throw new WrappedException(value);
   }

   public final Void throwUnchecked(CharSequence text) {
      return throwUnchecked((Object) text);
   }

   public final String resolveValue(CommandSource source) {
      String[] flags = getStrings();
      if (flags == null && source.isPlayer()) {
         return source.getUuidString();
      }

      return source.getSenderName();
   }

   public final void kick(CommandSource source, CharSequence text) {
      String[] flags = getStrings();
      int skip;
      try {
         skip = text.length();
         if (flags == null) {
            skip = skip == 0 ? 1 : 0;
         }
      } catch (WrappedException e) {
         ErrorReporter.report();
         throw propagate(e);
      }

      if (skip != 0) {
         return;
      }

      String message = text.toString();
      String result;
      if (flags != null) {
         result = message;
      } else {
         // Messages are cut to 4096 characters before formatting
         if (message.length() > 4096) {
            String full = message;
            if (full == null) {
               throw new GuardedNullPointerException(decodeString(-9850, 11504, -263));
            }

            message = full.substring(0, 4096);
         }

         result = MessageFormatter.INSTANCE.format(source, message);
      }

      try {
         if (result != null) {
            source.kick(result);
         }
      } catch (WrappedException e) {
         ErrorReporter.report();
         throw propagate(e);
      }
   }

   public final String[] addEntry(String value, String[] entries) {
      String key = value;
      String[] flags = getStrings();
      int size = entries.length;
      String[] result = new String[size + 1];
      System.arraycopy(entries, 0, result, 0, size);
      int firstPrefix = StringHelpers.startsWith(key, decodeString(-9634, -7851, -45), false, 2, null) ? 1 : 0;
      int secondPrefix;
      if (flags != null) {
         secondPrefix = firstPrefix;
      } else {
         if (firstPrefix != 0) {
            String prefixed = key;
            if (prefixed == null) {
               throw new GuardedNullPointerException(decodeString(-9745, 11609, -158));
            }

            key = prefixed.substring(4);
         }

         secondPrefix = StringHelpers.startsWith(key, decodeString(-9690, 32251, -94), false, 2, null) ? 1 : 0;
      }

      if (secondPrefix != 0) {
         int prefixLength = decodeString(-9783, 32158, -187).length();
         if (flags == null) {
            String prefixed = key;
            if (prefixed == null) {
               throw new GuardedNullPointerException(decodeString(-9719, 11635, -132));
            }

            key = prefixed.substring(prefixLength);
         }
      }

      assigned: {
         int code = key.hashCode();
         if (flags == null) {
            switch (code) {
            case -1182108736:
               if (key.equals(decodeString(-10030, 16170, -445))) {
                  result[size] = decodeString(-9982, 25413, -388);
                  break assigned;
               }
               break;
            case -840405966:
               if (key.equals(decodeString(-9604, -16140, -13))) {
                  result[size] = decodeString(-9777, 29739, -180);
                  break assigned;
               }
               break;
            case -840127329:
               if (key.equals(decodeString(-10090, 2287, -491))) {
                  result[size] = decodeString(-9747, -5232, -178);
                  break assigned;
               }
               break;
            case 3363353:
               if (key.equals(decodeString(-9638, -11070, -40))) {
                  result[size] = decodeString(-9994, 20037, -399);
                  break assigned;
               }
               break;
            case 3641990:
               if (key.equals(decodeString(-9645, -4770, -52))) {
                  result[size] = decodeString(-9704, 24318, -116);
                  break assigned;
               }
               break;
            case 100403592:
               if (key.equals(decodeString(-10060, -32186, -470))) {
                  result[size] = decodeString(-9814, 5703, -222);
                  break assigned;
               }
               break;
            case 111426262:
               if (key.equals(decodeString(-9667, 2868, -81))) {
                  result[size] = decodeString(-9791, -22889, -191);
                  break assigned;
               }
               break;
            }

            code = secondPrefix;
         }

         // Unknown keys get an empty entry unless they carried the second prefix
         if (code == 0) {
            result[size] = "";
            if (flags == null) {
               break assigned;
            }
         }

         return entries;
      }

      try {
         if (firstPrefix != 0) {
            result[size] = ObjectUtils.concat(result[size], "");
         }

         return result;
      } catch (WrappedException e) {
         ErrorReporter.report();
         throw propagate(e);
      }
   }

   /**
    * The pattern of the digits and the decimal point of a number.
    */
   public final TextUtils getNumberRegex() {
      return TextUtils.number;
   }

   /**
    * The pattern of everything that is not a digit or a decimal point.
    */
   public final TextUtils getNonNumberRegex() {
      return TextUtils.nonNumber;
   }

   private CommandHelper() {
   }

   public CommandHelper(ConstructorMarker marker) {
      this();
   }

   public static final void setStrings(String... values) {
      strings = values;
   }

   public static final String[] getStrings() {
      return strings;
   }

   private static final WrappedException propagate(WrappedException exception) {
      return exception;
   }

   // Decodes an entry of the encrypted table once and caches it
   private static final String decodeString(int first, int second, int offset) {
      int slotKey = first - offset;
      int cipherKey = second - offset;
      int slot = (slotKey ^ 0xffffda8f) & 0xffff;
      if (encrypted[slot] == null || encrypted[slot].isEmpty()) {
         return decoded[slot] = "";
      }
      if (decoded[slot] == null) {
         char[] chars = encrypted[slot].toCharArray();
         int seed;
         switch (chars[0] & 0xff) {
         case 0:
            seed = 100;
            break;
         case 1:
            seed = 103;
            break;
         case 2:
            seed = 200;
            break;
         case 3:
            seed = 118;
            break;
         case 4:
            seed = 212;
            break;
         case 5:
            seed = 61;
            break;
         case 6:
            seed = 77;
            break;
         case 7:
            seed = 56;
            break;
         case 8:
            seed = 8;
            break;
         case 9:
            seed = 89;
            break;
         case 10:
            seed = 117;
            break;
         case 11:
            seed = 64;
            break;
         case 12:
            seed = 234;
            break;
         case 13:
            seed = 42;
            break;
         case 14:
            seed = 123;
            break;
         case 15:
            seed = 225;
            break;
         case 16:
            seed = 116;
            break;
         case 17:
            seed = 220;
            break;
         case 18:
            seed = 169;
            break;
         case 19:
            seed = 207;
            break;
         case 20:
            seed = 168;
            break;
         case 21:
            seed = 13;
            break;
         case 22:
            seed = 104;
            break;
         case 23:
            seed = 187;
            break;
         case 24:
            seed = 24;
            break;
         case 25:
            seed = 88;
            break;
         case 26:
            seed = 191;
            break;
         case 27:
            seed = 80;
            break;
         case 28:
            seed = 11;
            break;
         case 29:
            seed = 43;
            break;
         case 30:
            seed = 87;
            break;
         case 31:
            seed = 236;
            break;
         case 32:
            seed = 189;
            break;
         case 33:
            seed = 174;
            break;
         case 34:
            seed = 83;
            break;
         case 35:
            seed = 60;
            break;
         case 36:
            seed = 36;
            break;
         case 37:
            seed = 149;
            break;
         case 38:
            seed = 121;
            break;
         case 39:
            seed = 74;
            break;
         case 40:
            seed = 145;
            break;
         case 41:
            seed = 33;
            break;
         case 42:
            seed = 79;
            break;
         case 43:
            seed = 143;
            break;
         case 44:
            seed = 75;
            break;
         case 45:
            seed = 230;
            break;
         case 46:
            seed = 63;
            break;
         case 47:
            seed = 29;
            break;
         case 48:
            seed = 222;
            break;
         case 49:
            seed = 53;
            break;
         case 50:
            seed = 41;
            break;
         case 51:
            seed = 72;
            break;
         case 52:
            seed = 70;
            break;
         case 53:
            seed = 221;
            break;
         case 54:
            seed = 98;
            break;
         case 55:
            seed = 186;
            break;
         case 56:
            seed = 142;
            break;
         case 57:
            seed = 122;
            break;
         case 58:
            seed = 48;
            break;
         case 59:
            seed = 137;
            break;
         case 60:
            seed = 34;
            break;
         case 61:
            seed = 49;
            break;
         case 62:
            seed = 85;
            break;
         case 63:
            seed = 173;
            break;
         case 64:
            seed = 249;
            break;
         case 65:
            seed = 176;
            break;
         case 66:
            seed = 248;
            break;
         case 67:
            seed = 111;
            break;
         case 68:
            seed = 96;
            break;
         case 69:
            seed = 54;
            break;
         case 70:
            seed = 188;
            break;
         case 71:
            seed = 27;
            break;
         case 72:
            seed = 150;
            break;
         case 73:
            seed = 130;
            break;
         case 74:
            seed = 1;
            break;
         case 75:
            seed = 125;
            break;
         case 76:
            seed = 17;
            break;
         case 77:
            seed = 45;
            break;
         case 78:
            seed = 253;
            break;
         case 79:
            seed = 3;
            break;
         case 80:
            seed = 132;
            break;
         case 81:
            seed = 215;
            break;
         case 82:
            seed = 233;
            break;
         case 83:
            seed = 224;
            break;
         case 84:
            seed = 25;
            break;
         case 85:
            seed = 146;
            break;
         case 86:
            seed = 112;
            break;
         case 87:
            seed = 213;
            break;
         case 88:
            seed = 58;
            break;
         case 89:
            seed = 4;
            break;
         case 90:
            seed = 57;
            break;
         case 91:
            seed = 7;
            break;
         case 92:
            seed = 175;
            break;
         case 93:
            seed = 250;
            break;
         case 94:
            seed = 167;
            break;
         case 95:
            seed = 18;
            break;
         case 96:
            seed = 166;
            break;
         case 97:
            seed = 97;
            break;
         case 98:
            seed = 108;
            break;
         case 99:
            seed = 198;
            break;
         case 100:
            seed = 164;
            break;
         case 101:
            seed = 171;
            break;
         case 102:
            seed = 223;
            break;
         case 103:
            seed = 91;
            break;
         case 104:
            seed = 217;
            break;
         case 105:
            seed = 95;
            break;
         case 106:
            seed = 107;
            break;
         case 107:
            seed = 156;
            break;
         case 108:
            seed = 139;
            break;
         case 109:
            seed = 183;
            break;
         case 110:
            seed = 51;
            break;
         case 111:
            seed = 252;
            break;
         case 112:
            seed = 162;
            break;
         case 113:
            seed = 185;
            break;
         case 114:
            seed = 47;
            break;
         case 115:
            seed = 232;
            break;
         case 116:
            seed = 180;
            break;
         case 117:
            seed = 21;
            break;
         case 118:
            seed = 246;
            break;
         case 119:
            seed = 203;
            break;
         case 120:
            seed = 46;
            break;
         case 121:
            seed = 113;
            break;
         case 122:
            seed = 178;
            break;
         case 123:
            seed = 165;
            break;
         case 124:
            seed = 128;
            break;
         case 125:
            seed = 9;
            break;
         case 126:
            seed = 205;
            break;
         case 127:
            seed = 82;
            break;
         case 128:
            seed = 155;
            break;
         case 129:
            seed = 199;
            break;
         case 130:
            seed = 239;
            break;
         case 131:
            seed = 127;
            break;
         case 132:
            seed = 37;
            break;
         case 133:
            seed = 65;
            break;
         case 134:
            seed = 157;
            break;
         case 135:
            seed = 235;
            break;
         case 136:
            seed = 214;
            break;
         case 137:
            seed = 55;
            break;
         case 138:
            seed = 2;
            break;
         case 139:
            seed = 226;
            break;
         case 140:
            seed = 135;
            break;
         case 141:
            seed = 66;
            break;
         case 142:
            seed = 172;
            break;
         case 143:
            seed = 229;
            break;
         case 144:
            seed = 240;
            break;
         case 145:
            seed = 184;
            break;
         case 146:
            seed = 238;
            break;
         case 147:
            seed = 209;
            break;
         case 148:
            seed = 23;
            break;
         case 149:
            seed = 197;
            break;
         case 150:
            seed = 12;
            break;
         case 151:
            seed = 0;
            break;
         case 152:
            seed = 105;
            break;
         case 153:
            seed = 251;
            break;
         case 154:
            seed = 120;
            break;
         case 155:
            seed = 147;
            break;
         case 156:
            seed = 244;
            break;
         case 157:
            seed = 138;
            break;
         case 158:
            seed = 245;
            break;
         case 159:
            seed = 194;
            break;
         case 160:
            seed = 59;
            break;
         case 161:
            seed = 50;
            break;
         case 162:
            seed = 161;
            break;
         case 163:
            seed = 109;
            break;
         case 164:
            seed = 73;
            break;
         case 165:
            seed = 255;
            break;
         case 166:
            seed = 35;
            break;
         case 167:
            seed = 158;
            break;
         case 168:
            seed = 71;
            break;
         case 169:
            seed = 195;
            break;
         case 170:
            seed = 219;
            break;
         case 171:
            seed = 16;
            break;
         case 172:
            seed = 134;
            break;
         case 173:
            seed = 192;
            break;
         case 174:
            seed = 152;
            break;
         case 175:
            seed = 148;
            break;
         case 176:
            seed = 78;
            break;
         case 177:
            seed = 22;
            break;
         case 178:
            seed = 140;
            break;
         case 179:
            seed = 247;
            break;
         case 180:
            seed = 163;
            break;
         case 181:
            seed = 76;
            break;
         case 182:
            seed = 68;
            break;
         case 183:
            seed = 38;
            break;
         case 184:
            seed = 32;
            break;
         case 185:
            seed = 131;
            break;
         case 186:
            seed = 211;
            break;
         case 187:
            seed = 202;
            break;
         case 188:
            seed = 179;
            break;
         case 189:
            seed = 86;
            break;
         case 190:
            seed = 69;
            break;
         case 191:
            seed = 144;
            break;
         case 192:
            seed = 106;
            break;
         case 193:
            seed = 5;
            break;
         case 194:
            seed = 90;
            break;
         case 195:
            seed = 204;
            break;
         case 196:
            seed = 237;
            break;
         case 197:
            seed = 28;
            break;
         case 198:
            seed = 151;
            break;
         case 199:
            seed = 40;
            break;
         case 200:
            seed = 81;
            break;
         case 201:
            seed = 92;
            break;
         case 202:
            seed = 10;
            break;
         case 203:
            seed = 14;
            break;
         case 204:
            seed = 6;
            break;
         case 205:
            seed = 201;
            break;
         case 206:
            seed = 190;
            break;
         case 207:
            seed = 39;
            break;
         case 208:
            seed = 177;
            break;
         case 209:
            seed = 170;
            break;
         case 210:
            seed = 124;
            break;
         case 211:
            seed = 114;
            break;
         case 212:
            seed = 115;
            break;
         case 213:
            seed = 44;
            break;
         case 214:
            seed = 254;
            break;
         case 215:
            seed = 20;
            break;
         case 216:
            seed = 216;
            break;
         case 217:
            seed = 133;
            break;
         case 218:
            seed = 19;
            break;
         case 219:
            seed = 242;
            break;
         case 220:
            seed = 208;
            break;
         case 221:
            seed = 154;
            break;
         case 222:
            seed = 243;
            break;
         case 223:
            seed = 206;
            break;
         case 224:
            seed = 52;
            break;
         case 225:
            seed = 99;
            break;
         case 226:
            seed = 84;
            break;
         case 227:
            seed = 30;
            break;
         case 228:
            seed = 228;
            break;
         case 229:
            seed = 231;
            break;
         case 230:
            seed = 102;
            break;
         case 231:
            seed = 26;
            break;
         case 232:
            seed = 181;
            break;
         case 233:
            seed = 227;
            break;
         case 234:
            seed = 241;
            break;
         case 235:
            seed = 101;
            break;
         case 236:
            seed = 94;
            break;
         case 237:
            seed = 196;
            break;
         case 238:
            seed = 67;
            break;
         case 239:
            seed = 15;
            break;
         case 240:
            seed = 119;
            break;
         case 241:
            seed = 182;
            break;
         case 242:
            seed = 141;
            break;
         case 243:
            seed = 93;
            break;
         case 244:
            seed = 193;
            break;
         case 245:
            seed = 62;
            break;
         case 246:
            seed = 126;
            break;
         case 247:
            seed = 31;
            break;
         case 248:
            seed = 210;
            break;
         case 249:
            seed = 218;
            break;
         case 250:
            seed = 159;
            break;
         case 251:
            seed = 136;
            break;
         case 252:
            seed = 110;
            break;
         case 253:
            seed = 129;
            break;
         case 254:
            seed = 153;
            break;
         default:
            seed = 160;
         }

         int evenKey = (cipherKey & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((cipherKey & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for (int index = 0; index < chars.length; index++) {
            char c = chars[index];
            if (index % 2 == 0) {
               chars[index] = (char) (c ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
            } else {
               chars[index] = (char) (c ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
            }
         }

         decoded[slot] = new String(chars).intern();
      }

      return decoded[slot];
   }

   static {
      while (CommandHelper.class.getName().length() != 11 && (CommandHelper.class.getModifiers() & 8) != 0) {
      }

      // Decrypts the packed table: chunks of the first source use key 114, those of the second use 30
      String[] table = new String[17];
      int count = 0;
      setStrings((String[]) null);
      String source = "";
      int sourceLength = "".length();
      char chunkLength = '\u0006';
      int position = -1;
      int key = 114;
      boolean secondPass = false;

      while (true) {
         if (sourceLength > 0) {
         ++position;
         char[] chars = source.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 108;
               break;
            case 1:
               mask = 3;
               break;
            case 2:
               mask = 51;
               break;
            case 3:
               mask = 57;
               break;
            case 4:
               mask = 93;
               break;
            case 5:
               mask = 74;
               break;
            default:
               mask = 87;
            }

            chars[index] = (char) (chars[index] ^ (key ^ mask));
            ++index;
         } while (index < chars.length);

         table[count++] = new String(chars);
         position += chunkLength;
         if (position < sourceLength) {
            chunkLength = source.charAt(position);
            continue;
         }
         }

         if (secondPass) {
            break;
         }

         source = "";
         sourceLength = "".length();
         chunkLength = '\u0002';
         position = -1;
         key = 30;
         secondPass = true;
      }

      encrypted = table;
      decoded = new String[17];

      while (!CommandHelper.class.getName().startsWith("")) {
      }
   }
}
