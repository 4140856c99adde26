package welsara;

import java.sql.Connection;

final class c9 implements Runnable {
   protected final transient Config before;
   protected final transient Config after;
   protected final transient Settings settings;
   protected final transient PluginHost plugin;
   protected final transient DataSource dataSource;
   protected final transient CommandSource sender;
   protected final transient WelsaRaCommand owner;
   private static final transient String[] encodedStrings;
   private static final transient String[] decodedCache;

   c9(WelsaRaCommand owner, Config before, Config after, Settings settings, PluginHost plugin, DataSource dataSource, CommandSource sender) {
      this.owner = owner;
      this.before = before;
      this.after = after;
      this.settings = settings;
      this.plugin = plugin;
      this.dataSource = dataSource;
      this.sender = sender;
   }

   @Override
   public final void run() {
      // a non-null table skips the setup and the connection checks
      String[] flags = CommandHelper.getStrings();

      try {
         try {
            if (flags == null) {
               if (this.before == this.after) {
                  this.settings.log(new Config(this.plugin, this.plugin.getSettingsFile()));
                  this.settings.log(new StatusBuilder(this.plugin).build());
                  this.settings.print(decodeString(9388, 5972, 16));
               }

               this.dataSource.prepare();
               this.dataSource.initialize();
            }

            Connection connection = this.dataSource.getConnection();

            try {
               if (flags != null) {
                  return;
               }

               if (connection.isClosed()) {
                  CommandBase.sendMessage(this.sender, Messages.connectionClosed);
                  return;
               }

               ResourceHandler settingsFile = this.plugin.getSettingsFile().self();

               if (this.settings.isDebug()) {
                  this.settings.log(decodeString(9392, -5449, 13) + settingsFile);
               }

               if (settingsFile != null && settingsFile.getError() != null) {
                  settingsFile.getError().printStackTrace();
               }

               if (settingsFile != null && settingsFile.getError() == null) {
                  CommandBase.sendMessage(this.sender, Messages.checkPassed);
                  return;
               }

               CommandBase.sendMessage(this.sender, Messages.checkFailed.format(Messages.consoleHint));
            } finally {
               if (flags != null || connection != null) {
                  connection.close();
               }
            }
         } catch (Exception failure) {
            Diagnostics.trace();
            this.dataSource.handleError(failure);
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   private static final String decodeString(int id, int seed, int mask) {
      int slotKey = id ^ mask;
      int keyBits = seed ^ mask;
      int slot = (slotKey ^ 0x24bc) & 0xffff;
      if (encodedStrings[slot] == null || encodedStrings[slot].isEmpty()) {
         return decodedCache[slot] = "";
      }
      if (decodedCache[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         char shift;
         switch (chars[0] & 255) {
            case 0:
               shift = '?';
               break;
            case 1:
               shift = 11;
               break;
            case 2:
               shift = 235;
               break;
            case 3:
               shift = '\u001b';
               break;
            case 4:
               shift = 240;
               break;
            case 5:
               shift = '<';
               break;
            case 6:
               shift = '(';
               break;
            case 7:
               shift = 6;
               break;
            case 8:
               shift = 'O';
               break;
            case 9:
               shift = '@';
               break;
            case 10:
               shift = 'D';
               break;
            case 11:
               shift = ']';
               break;
            case 12:
               shift = '%';
               break;
            case 13:
               shift = 'y';
               break;
            case 14:
               shift = 229;
               break;
            case 15:
               shift = 0;
               break;
            case 16:
               shift = 207;
               break;
            case 17:
               shift = 208;
               break;
            case 18:
               shift = 153;
               break;
            case 19:
               shift = 187;
               break;
            case 20:
               shift = '"';
               break;
            case 21:
               shift = 179;
               break;
            case 22:
               shift = 174;
               break;
            case 23:
               shift = 183;
               break;
            case 24:
               shift = 158;
               break;
            case 25:
               shift = 175;
               break;
            case 26:
               shift = 30;
               break;
            case 27:
               shift = 'h';
               break;
            case 28:
               shift = 163;
               break;
            case 29:
               shift = 'U';
               break;
            case 30:
               shift = 155;
               break;
            case 31:
               shift = '*';
               break;
            case 32:
               shift = 'R';
               break;
            case 33:
               shift = 4;
               break;
            case 34:
               shift = 137;
               break;
            case 35:
               shift = '&';
               break;
            case 36:
               shift = 162;
               break;
            case 37:
               shift = '\b';
               break;
            case 38:
               shift = 'V';
               break;
            case 39:
               shift = 'w';
               break;
            case 40:
               shift = 181;
               break;
            case 41:
               shift = 'j';
               break;
            case 42:
               shift = '1';
               break;
            case 43:
               shift = 148;
               break;
            case 44:
               shift = 'T';
               break;
            case 45:
               shift = 145;
               break;
            case 46:
               shift = 237;
               break;
            case 47:
               shift = ')';
               break;
            case 48:
               shift = '#';
               break;
            case 49:
               shift = 'x';
               break;
            case 50:
               shift = '\'';
               break;
            case 51:
               shift = 129;
               break;
            case 52:
               shift = 225;
               break;
            case 53:
               shift = 244;
               break;
            case 54:
               shift = 167;
               break;
            case 55:
               shift = 200;
               break;
            case 56:
               shift = 241;
               break;
            case 57:
               shift = 143;
               break;
            case 58:
               shift = 'P';
               break;
            case 59:
               shift = 125;
               break;
            case 60:
               shift = 245;
               break;
            case 61:
               shift = 'J';
               break;
            case 62:
               shift = '+';
               break;
            case 63:
               shift = 164;
               break;
            case 64:
               shift = 210;
               break;
            case 65:
               shift = 205;
               break;
            case 66:
               shift = 'G';
               break;
            case 67:
               shift = 29;
               break;
            case 68:
               shift = 15;
               break;
            case 69:
               shift = 'f';
               break;
            case 70:
               shift = '/';
               break;
            case 71:
               shift = 214;
               break;
            case 72:
               shift = ' ';
               break;
            case 73:
               shift = 'F';
               break;
            case 74:
               shift = 216;
               break;
            case 75:
               shift = 188;
               break;
            case 76:
               shift = 193;
               break;
            case 77:
               shift = 182;
               break;
            case 78:
               shift = 142;
               break;
            case 79:
               shift = 199;
               break;
            case 80:
               shift = 170;
               break;
            case 81:
               shift = 'Z';
               break;
            case 82:
               shift = 'a';
               break;
            case 83:
               shift = '4';
               break;
            case 84:
               shift = '9';
               break;
            case 85:
               shift = 223;
               break;
            case 86:
               shift = 194;
               break;
            case 87:
               shift = 's';
               break;
            case 88:
               shift = 247;
               break;
            case 89:
               shift = 3;
               break;
            case 90:
               shift = 220;
               break;
            case 91:
               shift = 'M';
               break;
            case 92:
               shift = 147;
               break;
            case 93:
               shift = 238;
               break;
            case 94:
               shift = 146;
               break;
            case 95:
               shift = 140;
               break;
            case 96:
               shift = 228;
               break;
            case 97:
               shift = 2;
               break;
            case 98:
               shift = 139;
               break;
            case 99:
               shift = 'C';
               break;
            case 100:
               shift = 206;
               break;
            case 101:
               shift = 'd';
               break;
            case 102:
               shift = '[';
               break;
            case 103:
               shift = 'z';
               break;
            case 104:
               shift = 'g';
               break;
            case 105:
               shift = '>';
               break;
            case 106:
               shift = 136;
               break;
            case 107:
               shift = 168;
               break;
            case 108:
               shift = 213;
               break;
            case 109:
               shift = 217;
               break;
            case 110:
               shift = 196;
               break;
            case 111:
               shift = 249;
               break;
            case 112:
               shift = 160;
               break;
            case 113:
               shift = ';';
               break;
            case 114:
               shift = 5;
               break;
            case 115:
               shift = 178;
               break;
            case 116:
               shift = '\t';
               break;
            case 117:
               shift = '\u0012';
               break;
            case 118:
               shift = 134;
               break;
            case 119:
               shift = 149;
               break;
            case 120:
               shift = '\u007f';
               break;
            case 121:
               shift = 231;
               break;
            case 122:
               shift = 212;
               break;
            case 123:
               shift = 'm';
               break;
            case 124:
               shift = '0';
               break;
            case 125:
               shift = 239;
               break;
            case 126:
               shift = 177;
               break;
            case 127:
               shift = 171;
               break;
            case 128:
               shift = '\u0013';
               break;
            case 129:
               shift = 202;
               break;
            case 130:
               shift = 156;
               break;
            case 131:
               shift = 'e';
               break;
            case 132:
               shift = 'q';
               break;
            case 133:
               shift = 185;
               break;
            case 134:
               shift = 176;
               break;
            case 135:
               shift = 233;
               break;
            case 136:
               shift = 201;
               break;
            case 137:
               shift = '$';
               break;
            case 138:
               shift = 'W';
               break;
            case 139:
               shift = 'b';
               break;
            case 140:
               shift = 'E';
               break;
            case 141:
               shift = 'Q';
               break;
            case 142:
               shift = '\u0011';
               break;
            case 143:
               shift = 'p';
               break;
            case 144:
               shift = 221;
               break;
            case 145:
               shift = 190;
               break;
            case 146:
               shift = '\u000e';
               break;
            case 147:
               shift = 'u';
               break;
            case 148:
               shift = 133;
               break;
            case 149:
               shift = '\u0019';
               break;
            case 150:
               shift = 186;
               break;
            case 151:
               shift = '\u0007';
               break;
            case 152:
               shift = 130;
               break;
            case 153:
               shift = 'B';
               break;
            case 154:
               shift = 173;
               break;
            case 155:
               shift = 243;
               break;
            case 156:
               shift = 'S';
               break;
            case 157:
               shift = 227;
               break;
            case 158:
               shift = 195;
               break;
            case 159:
               shift = 157;
               break;
            case 160:
               shift = 226;
               break;
            case 161:
               shift = 251;
               break;
            case 162:
               shift = 211;
               break;
            case 163:
               shift = '\\';
               break;
            case 164:
               shift = '3';
               break;
            case 165:
               shift = 131;
               break;
            case 166:
               shift = ',';
               break;
            case 167:
               shift = '\u0018';
               break;
            case 168:
               shift = '-';
               break;
            case 169:
               shift = '|';
               break;
            case 170:
               shift = '6';
               break;
            case 171:
               shift = 215;
               break;
            case 172:
               shift = '`';
               break;
            case 173:
               shift = 252;
               break;
            case 174:
               shift = 'N';
               break;
            case 175:
               shift = 165;
               break;
            case 176:
               shift = 'r';
               break;
            case 177:
               shift = 'o';
               break;
            case 178:
               shift = '\u0010';
               break;
            case 179:
               shift = '{';
               break;
            case 180:
               shift = 248;
               break;
            case 181:
               shift = 151;
               break;
            case 182:
               shift = '\u0015';
               break;
            case 183:
               shift = '7';
               break;
            case 184:
               shift = 254;
               break;
            case 185:
               shift = 209;
               break;
            case 186:
               shift = 198;
               break;
            case 187:
               shift = 138;
               break;
            case 188:
               shift = 'l';
               break;
            case 189:
               shift = 204;
               break;
            case 190:
               shift = 150;
               break;
            case 191:
               shift = 203;
               break;
            case 192:
               shift = '\n';
               break;
            case 193:
               shift = '\u001c';
               break;
            case 194:
               shift = 'k';
               break;
            case 195:
               shift = 224;
               break;
            case 196:
               shift = 'X';
               break;
            case 197:
               shift = 'A';
               break;
            case 198:
               shift = 144;
               break;
            case 199:
               shift = 236;
               break;
            case 200:
               shift = 192;
               break;
            case 201:
               shift = 222;
               break;
            case 202:
               shift = 232;
               break;
            case 203:
               shift = 'v';
               break;
            case 204:
               shift = 242;
               break;
            case 205:
               shift = 't';
               break;
            case 206:
               shift = 159;
               break;
            case 207:
               shift = '~';
               break;
            case 208:
               shift = '\u001f';
               break;
            case 209:
               shift = 152;
               break;
            case 210:
               shift = '\u0017';
               break;
            case 211:
               shift = '5';
               break;
            case 212:
               shift = 234;
               break;
            case 213:
               shift = 219;
               break;
            case 214:
               shift = 132;
               break;
            case 215:
               shift = '\r';
               break;
            case 216:
               shift = '.';
               break;
            case 217:
               shift = 166;
               break;
            case 218:
               shift = 172;
               break;
            case 219:
               shift = 180;
               break;
            case 220:
               shift = 191;
               break;
            case 221:
               shift = 'n';
               break;
            case 222:
               shift = 255;
               break;
            case 223:
               shift = 169;
               break;
            case 224:
               shift = '^';
               break;
            case 225:
               shift = 154;
               break;
            case 226:
               shift = '8';
               break;
            case 227:
               shift = '_';
               break;
            case 228:
               shift = 218;
               break;
            case 229:
               shift = 1;
               break;
            case 230:
               shift = '=';
               break;
            case 231:
               shift = 135;
               break;
            case 232:
               shift = 184;
               break;
            case 233:
               shift = '\u0016';
               break;
            case 234:
               shift = 253;
               break;
            case 235:
               shift = 'H';
               break;
            case 236:
               shift = 'i';
               break;
            case 237:
               shift = 250;
               break;
            case 238:
               shift = '2';
               break;
            case 239:
               shift = 246;
               break;
            case 240:
               shift = ':';
               break;
            case 241:
               shift = '\u001a';
               break;
            case 242:
               shift = '\u0080';
               break;
            case 243:
               shift = 'K';
               break;
            case 244:
               shift = 'Y';
               break;
            case 245:
               shift = 189;
               break;
            case 246:
               shift = 197;
               break;
            case 247:
               shift = '\u0014';
               break;
            case 248:
               shift = '\f';
               break;
            case 249:
               shift = 141;
               break;
            case 250:
               shift = 'c';
               break;
            case 251:
               shift = 161;
               break;
            case 252:
               shift = 230;
               break;
            case 253:
               shift = 'I';
               break;
            case 254:
               shift = 'L';
               break;
            default:
               shift = '!';
         }

         int k1 = keyBits & 255;
         int k2 = (keyBits & 0xffff) >>> 8;
         k1 -= shift;
         if (k1 < 0) {
            k1 += 256;
         }

         k2 -= shift;
         if (k2 < 0) {
            k2 += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ k1);
               k1 = (k1 >>> 3 | k1 << 5) ^ chars[i];
               k1 &= 255;
            } else {
               chars[i] = (char)(chars[i] ^ k2);
               k2 = (k2 >>> 3 | k2 << 5) ^ chars[i];
               k2 &= 255;
            }
         }

         decodedCache[slot] = (new String(chars)).intern();
      }

      return decodedCache[slot];
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // spins for as long as the class does not carry its expected name
      while (!c9.class.getName().equals("welsara.c9")) {
      }

      // unpacks the length-prefixed string table
      String[] table = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = packed.length();
      char chunkLength = '\n';
      int position = -1;

      while (packedLength > 0) {
         ++position;
         char[] chars = packed.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int key;
            switch (index % 7) {
               case 0:
                  key = 88;
                  break;
               case 1:
                  key = 96;
                  break;
               case 2:
                  key = 69;
                  break;
               case 3:
                  key = 59;
                  break;
               case 4:
                  key = 96;
                  break;
               case 5:
                  key = 53;
                  break;
               default:
                  key = 74;
            }

            chars[index] = (char)(chars[index] ^ (112 ^ key));
            ++index;
         } while (index < chars.length);

         table[count++] = new String(chars);
         if ((position += chunkLength) < packedLength) {
            chunkLength = packed.charAt(position);
            continue;
         }

         break;
      }

      encodedStrings = table;
      decodedCache = new String[2];

      while (!c9.class.getName().equals("welsara.c9")) {
      }
   }
}
