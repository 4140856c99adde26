package welsara;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountsLookup extends BaseSerializableValue implements cy {

 protected final transient CheckContext context;

 protected final transient String target;

 protected final transient Settings settings;

 protected final transient Set ignored;

 protected final transient SyncState syncState;

 protected final transient PluginHost host;

 private static final transient String[] encodedStrings;
 private static final transient String[] decodedStrings;

 static {
  while(!AccountsLookup.class.getSimpleName().startsWith("")) {}
  String[] strings = new String[2];
  int count = 0;
  String encoded = "";
  int encodedLength = "".length();
  char segmentLength = '5';
  int offset = -1;
  // Each segment is prefixed by its length and XOR-masked with a 7-entry key
  while(encodedLength > 0) {
   offset++;
   char[] chars = encoded.substring(offset, offset + segmentLength).toCharArray();
   int pos = 0;
   do {
    int key;
    switch(pos % 7) {
     case 0:
      key = 28;
      break;
     case 1:
      key = 113;
      break;
     case 2:
      key = 69;
      break;
     case 3:
      key = 20;
      break;
     case 4:
      key = 65;
      break;
     case 5:
      key = 51;
      break;
     default:
      key = 46;
      break;
    }
    chars[pos] = (char)(chars[pos] ^ (85 ^ key));
    pos++;
   } while(pos < chars.length);
   strings[count++] = new String(chars);
   if((offset += segmentLength) >= encodedLength) {
    break;
   }
   segmentLength = encoded.charAt(offset);
  }
  encodedStrings = strings;
  decodedStrings = new String[2];
  while(!AccountsLookup.class.getName().equals("") && (AccountsLookup.class.getModifiers() & 8) != 0) {}
 }

 @Override
 public final Object convert(Object arg) {
  Database database = (Database)arg;
listAccounts(database);
  return ResultSentinel.INSTANCE;
 }

 public final void listAccounts(Database db) {
 Database converted = db;
 List endpoints = db.listByKey(target);

 context.setPlayer(endpoints != null ? (Endpoint)CollectionHelpers.firstOf(endpoints) : null);

  if(context.getPlayer() == null) {
   if(settings.isEnabled()) {
    settings.debug(decodeString(-3251, -18466, -320));
   }

   if(!CheckContext.isEnabled(context) && CheckContext.getSender(context) != null) {
     CommandBase.sendMessage(CheckContext.getSender(context), Messages.warning);
    }

   CheckContext.setDone(context, true);
     return;
  }

  if(!ignored.isEmpty()) {
   if(CollectionHelpers.contains(ignored, context.getPlayer().getName())) {
    if(!CheckContext.isEnabled(context) && CheckContext.getSender(context) != null) {
     CommandBase.sendMessage(CheckContext.getSender(context), Messages.warning);
    }
    CheckContext.setDone(context, true);
       return;
   }
  }

  {
   Set addresses = new HashSet(endpoints.size());
      for(Iterator iterator = endpoints.iterator(); iterator.hasNext(); ) {
    Endpoint endPoint = (Endpoint)iterator.next();
       String name = endPoint.getName();
   String ip = endPoint.getIp();

       if(syncState.state != 0 || name == null || ObjectUtils.areEqual(name, context.getPlayer().getName())) {
    addresses.add(ip);
       }
   }

   context.setAddressCount(addresses.size());
  }

  context.setAddress(context.getPlayer().getIp());
  context.setSilent(settings.getConfig().isNotifyStaff() && context.getAddressCount() > 1);
  List endpointsFinal;
  if(StringUtils.isBlank(target)) {
   endpointsFinal = endpoints;
   context.setAddress(target);
  } else {
   endpointsFinal = converted.listByKey(context.getAddress());
  }

  if(endpointsFinal == null || endpointsFinal.isEmpty()) {
    if(!CheckContext.isEnabled(context) && CheckContext.getSender(context) != null) {
    CommandBase.sendMessage(CheckContext.getSender(context), Messages.warning);
   }

   CheckContext.setDone(context, true);
     return;
  }

  StringBuilder builder = new StringBuilder(32);
  Set visited = new HashSet(8);
  Map userNames = new HashMap(8);
  CommandSource[] onlinePlayers = host.getOnlinePlayers();

  context.appendAccounts(converted, settings, visited, userNames, endpointsFinal, builder, onlinePlayers);
  if(context.isSilent()) {
   for(int i = 1, len = context.getAddressCount(); i < len; ++i) {
    Endpoint endpoint = (Endpoint)endpoints.get(i);
    String name = endpoint.getName();
    String ip = endpoint.getIp();

    if(syncState.state == 0 && name != null && !ObjectUtils.areEqual(name, context.getPlayer().getName())) {
     continue;
    }

    List ipEndpoints = converted.listByKey(ip);

    if(ipEndpoints != null && !ipEndpoints.isEmpty()) {
     context.appendAccounts(converted, settings, visited, userNames, ipEndpoints, builder, onlinePlayers);
    }
   }
  }

  context.setAccounts(builder.toString());

  String prefix = Messages.marker.toString();
  int prefixLen = prefix.length();

  if(prefixLen <= 0) {
   CheckContext.setDone(context, false);
    return;
  }

  // Strip the marker from both ends and collapse repeated markers
  while(StringHelpers.endsWith(context.getAccounts(), prefix, false, 2, null)) {
   context.setAccounts(context.getAccounts().substring(0, context.getAccounts().length() - prefixLen));
  }

  while(StringHelpers.startsWith(context.getAccounts(), prefix, false, 2, null)) {
   context.setAccounts(context.getAccounts().substring(prefixLen));
  }

  String doublePrefix = prefix + prefix;
  while(StringHelpers.contains(context.getAccounts(), doublePrefix, false, 2, null)) {
   context.setAccounts(StringUtils.replace(context.getAccounts(), doublePrefix, prefix));
  }

  CheckContext.setDone(context, false);
 return;
 }

 AccountsLookup(CheckContext context, String target, Settings settings, Set ignored, SyncState syncState, PluginHost host) {
  super(1);
  this.context = context;
  this.target = target;
  this.settings = settings;
  this.ignored = ignored;
  this.syncState = syncState;
  this.host = host;
 }
 private static final CodecException wrapException(CodecException error) {

  return error;
 }
 private static final String decodeString(int magicA, int magicB, int magicC) {
  int j = magicA - magicC;
  int k = magicB - magicC;
  int i = j ^ 0xfffff48c;
  int index = i & 0xffff;
  if(encodedStrings[index] == null || encodedStrings[index].isEmpty()) {
   return decodedStrings[index] = "";
  }

  char[] string;

  int key;
  int pos;

  int char3;
  int char2;
  int char1;

  if(decodedStrings[index] == null) {
   string = encodedStrings[index].toCharArray();

   switch(string[0] & 0xff) {
    case 0:
     key = 241;
     break;
    case 1:
     key = 180;
     break;
    case 2:
     key = 122;
     break;
    case 3:
     key = 93;
     break;
    case 4:
     key = 177;
     break;
    case 5:
     key = 156;
     break;
    case 6:
     key = 173;
     break;
    case 7:
     key = 246;
     break;
    case 8:
     key = 210;
     break;
    case 9:
     key = 113;
     break;
    case 10:
     key = 182;
     break;
    case 11:
     key = 171;
     break;
    case 12:
     key = 212;
     break;
    case 13:
     key = 160;
     break;
    case 14:
     key = 15;
     break;
    case 15:
     key = 77;
     break;
    case 16:
     key = 233;
     break;
    case 17:
     key = 140;
     break;
    case 18:
     key = 35;
     break;
    case 19:
     key = 56;
     break;
    case 20:
     key = 74;
     break;
    case 21:
     key = 216;
     break;
    case 22:
     key = 137;
     break;
    case 23:
     key = 126;
     break;
    case 24:
     key = 73;
     break;
    case 25:
     key = 162;
     break;
    case 26:
     key = 84;
     break;
    case 27:
     key = 67;
     break;
    case 28:
     key = 130;
     break;
    case 29:
     key = 149;
     break;
    case 30:
     key = 166;
     break;
    case 31:
     key = 252;
     break;
    case 32:
     key = 138;
     break;
    case 33:
     key = 11;
     break;
    case 34:
     key = 68;
     break;
    case 35:
     key = 119;
     break;
    case 36:
     key = 30;
     break;
    case 37:
     key = 71;
     break;
    case 38:
     key = 219;
     break;
    case 39:
     key = 8;
     break;
    case 40:
     key = 72;
     break;
    case 41:
     key = 186;
     break;
    case 42:
     key = 225;
     break;
    case 43:
     key = 17;
     break;
    case 44:
     key = 81;
     break;
    case 45:
     key = 240;
     break;
    case 46:
     key = 28;
     break;
    case 47:
     key = 47;
     break;
    case 48:
     key = 97;
     break;
    case 49:
     key = 107;
     break;
    case 50:
     key = 95;
     break;
    case 51:
     key = 170;
     break;
    case 52:
     key = 229;
     break;
    case 53:
     key = 129;
     break;
    case 54:
     key = 115;
     break;
    case 55:
     key = 46;
     break;
    case 56:
     key = 41;
     break;
    case 57:
     key = 87;
     break;
    case 58:
     key = 152;
     break;
    case 59:
     key = 23;
     break;
    case 60:
     key = 70;
     break;
    case 61:
     key = 132;
     break;
    case 62:
     key = 101;
     break;
    case 63:
     key = 211;
     break;
    case 64:
     key = 201;
     break;
    case 65:
     key = 18;
     break;
    case 66:
     key = 133;
     break;
    case 67:
     key = 158;
     break;
    case 68:
     key = 53;
     break;
    case 69:
     key = 123;
     break;
    case 70:
     key = 49;
     break;
    case 71:
     key = 207;
     break;
    case 72:
     key = 83;
     break;
    case 73:
     key = 135;
     break;
    case 74:
     key = 50;
     break;
    case 75:
     key = 94;
     break;
    case 76:
     key = 239;
     break;
    case 77:
     key = 253;
     break;
    case 78:
     key = 181;
     break;
    case 79:
     key = 222;
     break;
    case 80:
     key = 20;
     break;
    case 81:
     key = 215;
     break;
    case 82:
     key = 242;
     break;
    case 83:
     key = 255;
     break;
    case 84:
     key = 254;
     break;
    case 85:
     key = 194;
     break;
    case 86:
     key = 167;
     break;
    case 87:
     key = 29;
     break;
    case 88:
     key = 22;
     break;
    case 89:
     key = 86;
     break;
    case 90:
     key = 32;
     break;
    case 91:
     key = 226;
     break;
    case 92:
     key = 6;
     break;
    case 93:
     key = 184;
     break;
    case 94:
     key = 120;
     break;
    case 95:
     key = 16;
     break;
    case 96:
     key = 206;
     break;
    case 97:
     key = 185;
     break;
    case 98:
     key = 31;
     break;
    case 99:
     key = 79;
     break;
    case 100:
     key = 224;
     break;
    case 101:
     key = 88;
     break;
    case 102:
     key = 45;
     break;
    case 103:
     key = 124;
     break;
    case 104:
     key = 230;
     break;
    case 105:
     key = 141;
     break;
    case 106:
     key = 168;
     break;
    case 107:
     key = 195;
     break;
    case 108:
     key = 193;
     break;
    case 109:
     key = 200;
     break;
    case 110:
     key = 90;
     break;
    case 111:
     key = 3;
     break;
    case 112:
     key = 48;
     break;
    case 113:
     key = 34;
     break;
    case 114:
     key = 144;
     break;
    case 115:
     key = 66;
     break;
    case 116:
     key = 238;
     break;
    case 117:
     key = 14;
     break;
    case 118:
     key = 148;
     break;
    case 119:
     key = 64;
     break;
    case 120:
     key = 247;
     break;
    case 121:
     key = 178;
     break;
    case 122:
     key = 161;
     break;
    case 123:
     key = 57;
     break;
    case 124:
     key = 80;
     break;
    case 125:
     key = 221;
     break;
    case 126:
     key = 39;
     break;
    case 127:
     key = 61;
     break;
    case 128:
     key = 244;
     break;
    case 129:
     key = 134;
     break;
    case 130:
     key = 117;
     break;
    case 131:
     key = 165;
     break;
    case 132:
     key = 243;
     break;
    case 133:
     key = 36;
     break;
    case 134:
     key = 146;
     break;
    case 135:
     key = 183;
     break;
    case 136:
     key = 19;
     break;
    case 137:
     key = 163;
     break;
    case 138:
     key = 191;
     break;
    case 139:
     key = 58;
     break;
    case 140:
     key = 75;
     break;
    case 141:
     key = 1;
     break;
    case 142:
     key = 27;
     break;
    case 143:
     key = 217;
     break;
    case 144:
     key = 143;
     break;
    case 145:
     key = 214;
     break;
    case 146:
     key = 7;
     break;
    case 147:
     key = 82;
     break;
    case 148:
     key = 25;
     break;
    case 149:
     key = 114;
     break;
    case 150:
     key = 153;
     break;
    case 151:
     key = 52;
     break;
    case 152:
     key = 98;
     break;
    case 153:
     key = 69;
     break;
    case 154:
     key = 249;
     break;
    case 155:
     key = 218;
     break;
    case 156:
     key = 204;
     break;
    case 157:
     key = 142;
     break;
    case 158:
     key = 248;
     break;
    case 159:
     key = 235;
     break;
    case 160:
     key = 37;
     break;
    case 161:
     key = 199;
     break;
    case 162:
     key = 196;
     break;
    case 163:
     key = 118;
     break;
    case 164:
     key = 188;
     break;
    case 165:
     key = 116;
     break;
    case 166:
     key = 159;
     break;
    case 167:
     key = 91;
     break;
    case 168:
     key = 2;
     break;
    case 169:
     key = 245;
     break;
    case 170:
     key = 105;
     break;
    case 171:
     key = 44;
     break;
    case 172:
     key = 40;
     break;
    case 173:
     key = 59;
     break;
    case 174:
     key = 223;
     break;
    case 175:
     key = 110;
     break;
    case 176:
     key = 250;
     break;
    case 177:
     key = 5;
     break;
    case 178:
     key = 63;
     break;
    case 179:
     key = 169;
     break;
    case 180:
     key = 190;
     break;
    case 181:
     key = 111;
     break;
    case 182:
     key = 9;
     break;
    case 183:
     key = 164;
     break;
    case 184:
     key = 213;
     break;
    case 185:
     key = 208;
     break;
    case 186:
     key = 220;
     break;
    case 187:
     key = 108;
     break;
    case 188:
     key = 236;
     break;
    case 189:
     key = 92;
     break;
    case 190:
     key = 51;
     break;
    case 191:
     key = 209;
     break;
    case 192:
     key = 12;
     break;
    case 193:
     key = 109;
     break;
    case 194:
     key = 232;
     break;
    case 195:
     key = 104;
     break;
    case 196:
     key = 78;
     break;
    case 197:
     key = 102;
     break;
    case 198:
     key = 121;
     break;
    case 199:
     key = 42;
     break;
    case 200:
     key = 139;
     break;
    case 201:
     key = 65;
     break;
    case 202:
     key = 99;
     break;
    case 203:
     key = 106;
     break;
    case 204:
     key = 62;
     break;
    case 205:
     key = 55;
     break;
    case 206:
     key = 89;
     break;
    case 207:
     key = 154;
     break;
    case 208:
     key = 54;
     break;
    case 209:
     key = 103;
     break;
    case 210:
     key = 10;
     break;
    case 211:
     key = 150;
     break;
    case 212:
     key = 228;
     break;
    case 213:
     key = 172;
     break;
    case 214:
     key = 205;
     break;
    case 215:
     key = 13;
     break;
    case 216:
     key = 202;
     break;
    case 217:
     key = 112;
     break;
    case 218:
     key = 227;
     break;
    case 219:
     key = 151;
     break;
    case 220:
     key = 145;
     break;
    case 221:
     key = 0;
     break;
    case 222:
     key = 192;
     break;
    case 223:
     key = 38;
     break;
    case 224:
     key = 179;
     break;
    case 225:
     key = 175;
     break;
    case 226:
     key = 131;
     break;
    case 227:
     key = 96;
     break;
    case 228:
     key = 43;
     break;
    case 229:
     key = 203;
     break;
    case 230:
     key = 198;
     break;
    case 231:
     key = 24;
     break;
    case 232:
     key = 100;
     break;
    case 233:
     key = 128;
     break;
    case 234:
     key = 147;
     break;
    case 235:
     key = 76;
     break;
    case 236:
     key = 197;
     break;
    case 237:
     key = 176;
     break;
    case 238:
     key = 85;
     break;
    case 239:
     key = 127;
     break;
    case 240:
     key = 237;
     break;
    case 241:
     key = 234;
     break;
    case 242:
     key = 189;
     break;
    case 243:
     key = 231;
     break;
    case 244:
     key = 251;
     break;
    case 245:
     key = 157;
     break;
    case 246:
     key = 4;
     break;
    case 247:
     key = 155;
     break;
    case 248:
     key = 125;
     break;
    case 249:
     key = 21;
     break;
    case 250:
     key = 33;
     break;
    case 251:
     key = 187;
     break;
    case 252:
     key = 136;
     break;
    case 253:
     key = 60;
     break;
    case 254:
     key = 26;
     break;
    default:
     key = 174;
     break;
   }

   char1 = key;

   char2 = (k & 0xff) - char1;
   if(char2 < 0)
    char2 += 256;

   char3 = ((k & 0xffff) >>> 8) - char1;
   if(char3 < 0)
    char3 += 256;

   // Even and odd positions use separate rolling keys fed by the decoded chars
   for(pos = 0; pos < string.length; pos++) {
    if(pos % 2 == 0) {
     string[pos] ^= char2;
     char2 = ((char2 >>> 3 | char2 << 5) ^ string[pos]) & 0xff;
    } else {
     string[pos] ^= char3;
     char3 = ((char3 >>> 3 | char3 << 5) ^ string[pos]) & 0xff;
    }
   }

   decodedStrings[index] = new String(string).intern();
  }

  return decodedStrings[index];
 }
}
