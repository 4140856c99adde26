package welsara;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.Collection;

final class ReflectiveLookup {
   private transient  Object instance;
   private transient  Method resolveMethod;
   private transient  Method infoMethod;
   private transient  Method nameMethod;
   private transient  Method stateMethod;
   private transient  Method checkMethod;
   private final transient  PluginHost host;
   protected static final transient  Bootstrap[] providers;
   protected static final transient  ConfigHolder lazyHolder;
   private static final transient  String[] stringTable;
   private static final transient  String[] decodedCache;
   protected static transient  String tag = "";

   private static final Throwable wrapException(Throwable cause) {
      return cause;
   }

   // Decodes an entry of the string table once and caches the result.
   private static final String decode(int first, int second, int third) {
      int indexBase = first - third;
      int keyBase = second - third;
      int slot = (indexBase ^ 0xffffad95) & 0xffff;
      if(stringTable[slot] == null || stringTable[slot].isEmpty()) {
         return decodedCache[slot] = "";
      }
      if(decodedCache[slot] == null) {
         char[] chars = stringTable[slot].toCharArray();
         int shift;
         switch(chars[0] & 0xff) {
         case 0:
            shift = 13;
            break;
         case 1:
            shift = 175;
            break;
         case 2:
            shift = 191;
            break;
         case 3:
            shift = 240;
            break;
         case 4:
            shift = 121;
            break;
         case 5:
            shift = 26;
            break;
         case 6:
            shift = 202;
            break;
         case 7:
            shift = 4;
            break;
         case 8:
            shift = 70;
            break;
         case 9:
            shift = 7;
            break;
         case 10:
            shift = 36;
            break;
         case 11:
            shift = 22;
            break;
         case 12:
            shift = 190;
            break;
         case 13:
            shift = 205;
            break;
         case 14:
            shift = 113;
            break;
         case 15:
            shift = 181;
            break;
         case 16:
            shift = 212;
            break;
         case 17:
            shift = 171;
            break;
         case 18:
            shift = 120;
            break;
         case 19:
            shift = 53;
            break;
         case 20:
            shift = 83;
            break;
         case 21:
            shift = 57;
            break;
         case 22:
            shift = 107;
            break;
         case 23:
            shift = 78;
            break;
         case 24:
            shift = 140;
            break;
         case 25:
            shift = 164;
            break;
         case 26:
            shift = 226;
            break;
         case 27:
            shift = 66;
            break;
         case 28:
            shift = 67;
            break;
         case 29:
            shift = 15;
            break;
         case 30:
            shift = 24;
            break;
         case 31:
            shift = 236;
            break;
         case 32:
            shift = 203;
            break;
         case 33:
            shift = 98;
            break;
         case 34:
            shift = 30;
            break;
         case 35:
            shift = 33;
            break;
         case 36:
            shift = 109;
            break;
         case 37:
            shift = 102;
            break;
         case 38:
            shift = 176;
            break;
         case 39:
            shift = 211;
            break;
         case 40:
            shift = 5;
            break;
         case 41:
            shift = 91;
            break;
         case 42:
            shift = 23;
            break;
         case 43:
            shift = 34;
            break;
         case 44:
            shift = 55;
            break;
         case 45:
            shift = 233;
            break;
         case 46:
            shift = 194;
            break;
         case 47:
            shift = 90;
            break;
         case 48:
            shift = 255;
            break;
         case 49:
            shift = 54;
            break;
         case 50:
            shift = 127;
            break;
         case 51:
            shift = 77;
            break;
         case 52:
            shift = 201;
            break;
         case 53:
            shift = 161;
            break;
         case 54:
            shift = 217;
            break;
         case 55:
            shift = 223;
            break;
         case 56:
            shift = 238;
            break;
         case 57:
            shift = 195;
            break;
         case 58:
            shift = 219;
            break;
         case 59:
            shift = 21;
            break;
         case 60:
            shift = 47;
            break;
         case 61:
            shift = 163;
            break;
         case 62:
            shift = 231;
            break;
         case 63:
            shift = 193;
            break;
         case 64:
            shift = 172;
            break;
         case 65:
            shift = 51;
            break;
         case 66:
            shift = 178;
            break;
         case 67:
            shift = 230;
            break;
         case 68:
            shift = 118;
            break;
         case 69:
            shift = 252;
            break;
         case 70:
            shift = 134;
            break;
         case 71:
            shift = 93;
            break;
         case 72:
            shift = 122;
            break;
         case 73:
            shift = 45;
            break;
         case 74:
            shift = 221;
            break;
         case 75:
            shift = 1;
            break;
         case 76:
            shift = 192;
            break;
         case 77:
            shift = 19;
            break;
         case 78:
            shift = 82;
            break;
         case 79:
            shift = 220;
            break;
         case 80:
            shift = 73;
            break;
         case 81:
            shift = 97;
            break;
         case 82:
            shift = 180;
            break;
         case 83:
            shift = 69;
            break;
         case 84:
            shift = 160;
            break;
         case 85:
            shift = 99;
            break;
         case 86:
            shift = 56;
            break;
         case 87:
            shift = 50;
            break;
         case 88:
            shift = 210;
            break;
         case 89:
            shift = 44;
            break;
         case 90:
            shift = 179;
            break;
         case 91:
            shift = 85;
            break;
         case 92:
            shift = 2;
            break;
         case 93:
            shift = 27;
            break;
         case 94:
            shift = 225;
            break;
         case 95:
            shift = 224;
            break;
         case 96:
            shift = 101;
            break;
         case 97:
            shift = 207;
            break;
         case 98:
            shift = 242;
            break;
         case 99:
            shift = 237;
            break;
         case 100:
            shift = 151;
            break;
         case 101:
            shift = 128;
            break;
         case 102:
            shift = 16;
            break;
         case 103:
            shift = 0;
            break;
         case 104:
            shift = 110;
            break;
         case 105:
            shift = 245;
            break;
         case 106:
            shift = 131;
            break;
         case 107:
            shift = 81;
            break;
         case 108:
            shift = 167;
            break;
         case 109:
            shift = 166;
            break;
         case 110:
            shift = 46;
            break;
         case 111:
            shift = 105;
            break;
         case 112:
            shift = 187;
            break;
         case 113:
            shift = 119;
            break;
         case 114:
            shift = 196;
            break;
         case 115:
            shift = 35;
            break;
         case 116:
            shift = 106;
            break;
         case 117:
            shift = 86;
            break;
         case 118:
            shift = 157;
            break;
         case 119:
            shift = 213;
            break;
         case 120:
            shift = 3;
            break;
         case 121:
            shift = 249;
            break;
         case 122:
            shift = 147;
            break;
         case 123:
            shift = 84;
            break;
         case 124:
            shift = 37;
            break;
         case 125:
            shift = 41;
            break;
         case 126:
            shift = 60;
            break;
         case 127:
            shift = 154;
            break;
         case 128:
            shift = 182;
            break;
         case 129:
            shift = 25;
            break;
         case 130:
            shift = 169;
            break;
         case 131:
            shift = 96;
            break;
         case 132:
            shift = 74;
            break;
         case 133:
            shift = 165;
            break;
         case 134:
            shift = 38;
            break;
         case 135:
            shift = 94;
            break;
         case 136:
            shift = 130;
            break;
         case 137:
            shift = 185;
            break;
         case 138:
            shift = 132;
            break;
         case 139:
            shift = 49;
            break;
         case 140:
            shift = 199;
            break;
         case 141:
            shift = 254;
            break;
         case 142:
            shift = 76;
            break;
         case 143:
            shift = 48;
            break;
         case 144:
            shift = 95;
            break;
         case 145:
            shift = 115;
            break;
         case 146:
            shift = 209;
            break;
         case 147:
            shift = 111;
            break;
         case 148:
            shift = 28;
            break;
         case 149:
            shift = 29;
            break;
         case 150:
            shift = 14;
            break;
         case 151:
            shift = 92;
            break;
         case 152:
            shift = 143;
            break;
         case 153:
            shift = 159;
            break;
         case 154:
            shift = 31;
            break;
         case 155:
            shift = 200;
            break;
         case 156:
            shift = 152;
            break;
         case 157:
            shift = 136;
            break;
         case 158:
            shift = 117;
            break;
         case 159:
            shift = 65;
            break;
         case 160:
            shift = 227;
            break;
         case 161:
            shift = 177;
            break;
         case 162:
            shift = 149;
            break;
         case 163:
            shift = 133;
            break;
         case 164:
            shift = 248;
            break;
         case 165:
            shift = 135;
            break;
         case 166:
            shift = 183;
            break;
         case 167:
            shift = 88;
            break;
         case 168:
            shift = 155;
            break;
         case 169:
            shift = 39;
            break;
         case 170:
            shift = 104;
            break;
         case 171:
            shift = 9;
            break;
         case 172:
            shift = 184;
            break;
         case 173:
            shift = 158;
            break;
         case 174:
            shift = 244;
            break;
         case 175:
            shift = 75;
            break;
         case 176:
            shift = 218;
            break;
         case 177:
            shift = 138;
            break;
         case 178:
            shift = 170;
            break;
         case 179:
            shift = 59;
            break;
         case 180:
            shift = 250;
            break;
         case 181:
            shift = 247;
            break;
         case 182:
            shift = 11;
            break;
         case 183:
            shift = 253;
            break;
         case 184:
            shift = 198;
            break;
         case 185:
            shift = 186;
            break;
         case 186:
            shift = 8;
            break;
         case 187:
            shift = 87;
            break;
         case 188:
            shift = 208;
            break;
         case 189:
            shift = 232;
            break;
         case 190:
            shift = 123;
            break;
         case 191:
            shift = 222;
            break;
         case 192:
            shift = 126;
            break;
         case 193:
            shift = 235;
            break;
         case 194:
            shift = 162;
            break;
         case 195:
            shift = 234;
            break;
         case 196:
            shift = 239;
            break;
         case 197:
            shift = 246;
            break;
         case 198:
            shift = 12;
            break;
         case 199:
            shift = 43;
            break;
         case 200:
            shift = 206;
            break;
         case 201:
            shift = 150;
            break;
         case 202:
            shift = 173;
            break;
         case 203:
            shift = 142;
            break;
         case 204:
            shift = 20;
            break;
         case 205:
            shift = 40;
            break;
         case 206:
            shift = 241;
            break;
         case 207:
            shift = 6;
            break;
         case 208:
            shift = 129;
            break;
         case 209:
            shift = 114;
            break;
         case 210:
            shift = 61;
            break;
         case 211:
            shift = 18;
            break;
         case 212:
            shift = 79;
            break;
         case 213:
            shift = 229;
            break;
         case 214:
            shift = 116;
            break;
         case 215:
            shift = 10;
            break;
         case 216:
            shift = 137;
            break;
         case 217:
            shift = 144;
            break;
         case 218:
            shift = 32;
            break;
         case 219:
            shift = 125;
            break;
         case 220:
            shift = 188;
            break;
         case 221:
            shift = 251;
            break;
         case 222:
            shift = 141;
            break;
         case 223:
            shift = 214;
            break;
         case 224:
            shift = 204;
            break;
         case 225:
            shift = 243;
            break;
         case 226:
            shift = 139;
            break;
         case 227:
            shift = 42;
            break;
         case 228:
            shift = 108;
            break;
         case 229:
            shift = 148;
            break;
         case 230:
            shift = 62;
            break;
         case 231:
            shift = 124;
            break;
         case 232:
            shift = 216;
            break;
         case 233:
            shift = 89;
            break;
         case 234:
            shift = 63;
            break;
         case 235:
            shift = 215;
            break;
         case 236:
            shift = 197;
            break;
         case 237:
            shift = 103;
            break;
         case 238:
            shift = 52;
            break;
         case 239:
            shift = 189;
            break;
         case 240:
            shift = 58;
            break;
         case 241:
            shift = 112;
            break;
         case 242:
            shift = 168;
            break;
         case 243:
            shift = 145;
            break;
         case 244:
            shift = 64;
            break;
         case 245:
            shift = 146;
            break;
         case 246:
            shift = 100;
            break;
         case 247:
            shift = 71;
            break;
         case 248:
            shift = 153;
            break;
         case 249:
            shift = 72;
            break;
         case 250:
            shift = 68;
            break;
         case 251:
            shift = 156;
            break;
         case 252:
            shift = 174;
            break;
         case 253:
            shift = 80;
            break;
         case 254:
            shift = 228;
            break;
         default:
            shift = 17;
            break;
         }

         int evenKey = (keyBase & 0xff) - shift;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((keyBase & 0xffff) >>> 8) - shift;
         if(oddKey < 0) {
            oddKey += 256;
         }

         for(int index = 0; index < chars.length; index++) {
            char current = chars[index];
            if(index % 2 == 0) {
               chars[index] = (char)(current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
            } else {
               chars[index] = (char)(current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
            }
         }

         decodedCache[slot] = new String(chars).intern();
      }

      return decodedCache[slot];
   }

   public final String findEntry(String address) {
      try {
         int mode = StringFormatter.getMode();
         if(address == null) {
            return null;
         }

         Config config = this.host.getPluginByClass(Settings.class).getConfig();
         if(mode != 0 || !config.isIpBanEnabled()) {
            return null;
         }

         Provider value = LazyValues.create(new LazyStringValue(this, address));
         Bootstrap property = providers[0];

         // Any matching entry of the first list returns the value.
         String[] aliases = config.getAliasCommands();
         if(aliases.length != 0) {
            String[] entries = config.getAliasCommands();
            boolean matched = false;
            for(int index = 0; index < entries.length; index++) {
               String entry = entries[index];
               if(StringHelpers.areEqual(entry, (String)value.getValue(), true)) {
                  matched = true;
                  break;
               }
            }

            if(matched) {
               return (String)value.getValue();
            }
         }

         // With a non-empty second list, the value is returned only if no entry matches it.
         String[] whitelist = config.getWhitelist();
         if(whitelist.length != 0) {
            String[] entries = config.getWhitelist();
            boolean noneMatched = true;
            for(int index = 0; index < entries.length; index++) {
               String entry = entries[index];
               if(StringHelpers.areEqual(entry, (String)value.getValue(), true)) {
                  noneMatched = false;
                  break;
               }
            }

            if(noneMatched) {
               return (String)value.getValue();
            }

            return null;
         }

         return null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final String lookupAddress(String address) {
      try {
         int mode = StringFormatter.getMode();
         Object target = address;
         if(mode == 0) {
            if(target == null) {
               return decode(-21493, 31709, -397);
            }

            target = this.instance;
         }

         if(target == null) {
            return decode(-21438, 31764, -342);
         }

         Object service = target;
         try {
            InetAddress inetAddress = InetAddress.getByName(address);
            Method resolve = this.resolveMethod;
            Object receiver = resolve;
            if(mode == 0) {
               if(receiver == null) {
                  ObjectUtils.fail("");
               }

               receiver = service;
            }

            Object response = resolve.invoke(receiver, inetAddress);
            Method state = this.stateMethod;
            Object stateReceiver = state;
            if(mode == 0) {
               if(stateReceiver == null) {
                  ObjectUtils.fail("");
               }

               stateReceiver = response;
            }

            Object stateValue = state.invoke(stateReceiver);
            Object checkResult = this.checkMethod;
            Object checkValue = checkResult;
            if(mode == 0) {
               if(checkValue == null) {
                  ObjectUtils.fail("");
               }

               checkResult = ((Method)checkResult).invoke(stateValue);
               checkValue = checkResult;
            }

            if(checkValue == null) {
               throw new CodecException(decode(-21158, 21215, -64));
            }

            if((Boolean)checkResult) {
               return decode(-21396, -9244, -281);
            }

            Method info = this.infoMethod;
            Object infoReceiver = info;
            if(mode == 0) {
               if(infoReceiver == null) {
                  ObjectUtils.fail("");
               }

               infoReceiver = response;
            }

            Object infoValue = info.invoke(infoReceiver);
            Object name = this.nameMethod;
            Object nameValue = name;
            if(mode == 0) {
               if(nameValue == null) {
                  ObjectUtils.fail("");
               }

               name = ((Method)name).invoke(infoValue);
               nameValue = name;
            }

            if(!(nameValue instanceof String)) {
               name = null;
            }

            String result = (String)name;
            if(result != null) {
               return result;
            }

            return decode(-21309, 5628, -216);
         } catch (Exception exception) {
            ErrorReporter.report();
            Settings.handleError(this.host.getPluginByClass(Settings.class), exception, 0, 2, null);
            return decode(-21466, 5471, -373);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ReflectiveLookup(PluginHost host, File libraryFolder, File dataFolder) {
      int mode = StringFormatter.isDefaultMode();
      this.host = host;

      try {
         File[] files = libraryFolder.listFiles(DatabaseFileFilter.INSTANCE);
         if(files == null) {
            ObjectUtils.throwNpe();
         }

         Collection<URL> urls = new ArrayList<>(files.length);
         int index = 0;
         while(index < files.length) {
            URL url = files[index].toURI().toURL();
            urls.add(url);
            index++;
            if(mode == 0) {
               return;
            }
         }

         Object[] array = urls.toArray(new URL[0]);
         if(array == null) {
            throw new CodecException(decode(-21550, 21803, -459));
         }

         URL[] urlArray = (URL[])array;
         Object loaded = new URLClassLoader(urlArray, Driver.class.getClassLoader())
               .loadClass(decode(-21249, 3258, -154)).getConstructor(File.class)
               .newInstance(dataFolder);
         this.instance = loaded.getClass().getMethod(decode(-21427, -8645, -327)).invoke(loaded);
         if(mode != 0) {
            Object current = this.instance;
            if(current == null) {
               ObjectUtils.throwNpe();
            }

            this.resolveMethod = current.getClass().getMethod(decode(-21372, 1354, -274), InetAddress.class);
         }

         Method resolve = this.resolveMethod;
         if(resolve == null) {
            ObjectUtils.fail("");
         }

         Class<?> returnType = resolve.getReturnType();
         this.infoMethod = returnType.getMethod(decode(-21429, 14471, -332));
         Method stateSource = this.infoMethod;
         if(mode != 0) {
            if(stateSource == null) {
               ObjectUtils.fail("");
            }

            this.nameMethod = stateSource.getReturnType().getMethod(decode(-21234, -9558, -131));
            stateSource = returnType.getMethod(decode(-21194, -2778, -102));
         }

         this.stateMethod = stateSource;
         Method state = this.stateMethod;
         if(state == null) {
            ObjectUtils.fail("");
         }

         this.checkMethod = state.getReturnType().getMethod(decode(-21286, -13369, -197));
         this.host.getLogger().info(decode(-21354, 29099, -264));
         String result = this.lookupAddress(decode(-21498, 23979, -399));
         if(mode != 0 && !ObjectUtils.areEqual(result, decode(-21219, 17419, -117))) {
            this.host.getLogger().warning(decode(-21251, -8901, -147) + result + ')');
         }
      } catch (Throwable thrown) {
         ErrorReporter.report();
         thrown.printStackTrace();
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      while(!ReflectiveLookup.class.getSimpleName().startsWith("")) {
      }

      // Unpacks the string table chunk by chunk; each chunk is XOR-ed with a seed and a 7-byte key.
      String[] decoded = new String[17];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\u0007';
      int position = -1;

      outer:
      while(true) {
         int seed = 51;
         position++;
         String chunk = position < packedLength ? packed.substring(position, position + chunkLength) : "";
         int stage = -1;

         while(true) {
            char[] chars = chunk.toCharArray();
            int index = 0;
            while(index < chars.length) {
               int key;
               switch(index % 7) {
               case 0:
                  key = 124;
                  break;
               case 1:
                  key = 39;
                  break;
               case 2:
                  key = 6;
                  break;
               case 3:
                  key = 114;
                  break;
               case 4:
                  key = 102;
                  break;
               case 5:
                  key = 54;
                  break;
               default:
                  key = 108;
                  break;
               }

               chars[index] = (char)(chars[index] ^ (seed ^ key));
               index++;
            }

            String value = new String(chars);
            if(stage == 0) {
               decoded[count++] = value;
               if((position += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(position);
               } else {
                  stringTable = decoded;
                  decodedCache = new String[17];
                  providers = new Bootstrap[]{(Bootstrap)Invokables.of(new ParameterizedQuery(new iP().createAdapter(ReflectiveLookup.class), decode(-21553, 1173, -455), decode(-21119, 12790, -18)))};
                  lazyHolder = new ConfigHolder(null);

                  break outer;
               }
            } else {
               decoded[count++] = value;
               if((position += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(position);
                  continue outer;
               }

               packed = "";
               packedLength = "".length();
               chunkLength = '3';
               position = -1;
            }

            seed = 125;
            position++;
            chunk = position < packedLength ? packed.substring(position, position + chunkLength) : "";
            stage = 0;
         }
      }
   }
}
