package welsara;

import java.util.Locale;
import java.util.UUID;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

final class VaultHook {

   protected static final transient VaultHook instance;
   private static transient int[] flowKey;
   private static final transient String[] encryptedStrings;
   private static final transient String[] decryptedStrings;

   static {
      String[] decoded = new String[7];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      setFlowKey((int[]) null);
      char chunkLength = '\u000f';
      int offset = -1;
      int key = 65;
      int stage = -1;
      offset++;
      String chunk = offset < packedLength ? packed.substring(offset, offset + chunkLength) : "";

      while (true) {
         char[] chars = chunk.toCharArray();
         int index = 0;

         while (index < chars.length) {
            int mask;
            switch (index % 7) {
            case 0:
               mask = 121;
               break;
            case 1:
               mask = 60;
               break;
            case 2:
               mask = 54;
               break;
            case 3:
               mask = 55;
               break;
            case 4:
               mask = 27;
               break;
            case 5:
               mask = 38;
               break;
            default:
               mask = 103;
               break;
            }

            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
         }

         decoded[count++] = new String(chars);
         if ((offset += chunkLength) < packedLength) {
            chunkLength = packed.charAt(offset);
         } else if (stage == 0) {
            break;
         } else {
            // switch to the second packed block
            packed = "";
            packedLength = "".length();
            chunkLength = '=';
            offset = -1;
            key = 62;
            stage = 0;
         }

         offset++;
         chunk = offset < packedLength ? packed.substring(offset, offset + chunkLength) : "";
      }

      encryptedStrings = decoded;
      decryptedStrings = new String[7];
      instance = new VaultHook();

      while (VaultHook.class.getName().length() << 12 != 45056
            && (VaultHook.class.getModifiers() & 8) != 0
            && (VaultHook.class.getModifiers() & 1) == 0) {
      }
   }

   private VaultHook() {
   }

   public final boolean hasPermission(final PluginHost plugin, final String name, final UUID senderUuid, final String perm, final Object vaultPerm, final Settings settings) {
      int[] flow = getFlowKey();
      if (flow != null || StringHelpers.areEqual(name, "", false)) {
         return false;
      }

      Permission permission = vaultPerm instanceof Permission ? (Permission) vaultPerm : null;
      if (permission == null) {
         return false;
      }

      Object found = BukkitSide.INSTANCE.getOfflinePlayer(senderUuid);
      OfflinePlayer offlinePlayer = found instanceof OfflinePlayer ? (OfflinePlayer) found : null;
      if (offlinePlayer == null) {
         return false;
      }

      try {
         String world = settings.getConfig().getServerScope();
         if (ObjectUtils.areEqual(world, decrypt(-22017, 13875, -13))) {
            world = null;
         }

         String[] groupNames = settings.getConfig().getGroupNames();
         if (groupNames.length != 0 && permission.hasGroupSupport()) {
            String[] playerGroups = permission.getPlayerGroups(world, offlinePlayer);
            for (String group : groupNames) {
               for (String playerGroup : playerGroups) {
                  if (StringHelpers.areEqual(group, playerGroup, true)) {
                     return true;
                  }
               }
            }
         }

         if (permission.playerHas(world, offlinePlayer, decrypt(-22446, 3038, -444))) {
            return true;
         }

         StringBuilder builder = new StringBuilder().append(decrypt(-22110, 21964, -109));
         if (perm == null) {
            throw new DecodeException(decrypt(-22436, -26294, -433));
         }

         return permission.playerHas(world, offlinePlayer, builder.append(perm.toLowerCase(Locale.ENGLISH)).toString());
      } catch (Exception e) {
         Diagnostics.report();
         Settings.handleError(settings, e, 0, 2, null);
         return false;
      } catch (NoSuchMethodError e) {
         Diagnostics.report();
         settings.logError(e, 1);
         plugin.getLogger().warning(decrypt(-22252, 2848, -246));
         settings.getConfig().setPermissionHookEnabled(false);
         return false;
      }
   }

   public final boolean playerHas(Object offlinePlayer, final String perm, final String world) {
      PunishmentService handle = ServiceRegistry.instance.get().getPluginByClass(PunishmentService.class);
      int[] flow = getFlowKey();
      Object stored = handle.permission;
      Permission permission = null;
      if (flow == null && stored instanceof Permission) {
         permission = (Permission) stored;
      }

      if (permission == null) {
         return false;
      }

      if (offlinePlayer == null) {
         throw new DecodeException(decrypt(-22192, -19898, -187));
      }

      return permission.playerHas(world, (OfflinePlayer) offlinePlayer, perm);
   }

   public final String getPermissionName() {
      PunishmentService handle = ServiceRegistry.instance.get().getPluginByClass(PunishmentService.class);
      int[] flow = getFlowKey();
      Object stored = handle.permission;
      Permission permission = null;
      if (flow == null && stored instanceof Permission) {
         permission = (Permission) stored;
      }

      if (permission == null) {
         return decrypt(-22085, 28591, -77);
      }

      return permission.getName();
   }

   public final String getPrefix(final Object sender) {
      int[] flow = getFlowKey();
      if (sender == null) {
         return decrypt(-22138, 28538, -130);
      }

      PunishmentService handle = ServiceRegistry.instance.get().getPluginByClass(PunishmentService.class);
      Permission permission = null;
      if (flow == null && handle.permission instanceof Permission) {
         permission = (Permission) handle.permission;
      }

      if (permission == null) {
         return decrypt(-22077, 28599, -69);
      }

      Chat chat = null;
      if (handle.chat instanceof Chat) {
         chat = (Chat) handle.chat;
      }

      if (chat == null) {
         return decrypt(-22175, 28501, -167);
      }

      if (!(sender instanceof UUID)) {
         Player player = (Player) sender;
         String playerPrefix = chat.getPlayerPrefix(player);
         if (playerPrefix != null) {
            return playerPrefix;
         }

         return chat.getGroupPrefix(player.getWorld().getName(), permission.getPrimaryGroup((Player) sender));
      }

      Object found = BukkitSide.INSTANCE.getOfflinePlayer((UUID) sender);
      OfflinePlayer offlinePlayer = found instanceof OfflinePlayer ? (OfflinePlayer) found : null;
      if (offlinePlayer == null) {
         return "";
      }

      String playerPrefix = chat.getPlayerPrefix(null, offlinePlayer);
      if (playerPrefix != null) {
         return playerPrefix;
      }

      return "";
   }

   public final String getSuffix(final Object sender) {
      int[] flow = getFlowKey();
      if (sender == null) {
         return decrypt(-22393, 28283, -385);
      }

      PunishmentService handle = ServiceRegistry.instance.get().getPluginByClass(PunishmentService.class);
      Permission permission = null;
      if (flow == null && handle.permission instanceof Permission) {
         permission = (Permission) handle.permission;
      }

      if (permission == null) {
         return decrypt(-22379, 28297, -371);
      }

      Chat chat = null;
      if (handle.chat instanceof Chat) {
         chat = (Chat) handle.chat;
      }

      if (chat == null) {
         return decrypt(-22326, 28350, -318);
      }

      if (!(sender instanceof UUID)) {
         Player player = (Player) sender;
         String playerSuffix = chat.getPlayerSuffix(player);
         if (playerSuffix != null) {
            return playerSuffix;
         }

         return chat.getGroupSuffix(player.getWorld().getName(), permission.getPrimaryGroup((Player) sender));
      }

      Object found = BukkitSide.INSTANCE.getOfflinePlayer((UUID) sender);
      OfflinePlayer offlinePlayer = found instanceof OfflinePlayer ? (OfflinePlayer) found : null;
      if (offlinePlayer == null) {
         return "";
      }

      String playerSuffix = chat.getPlayerSuffix(null, offlinePlayer);
      if (playerSuffix != null) {
         return playerSuffix;
      }

      return "";
   }

   public final Object getRegisteredService(String serviceClass) {
      int[] flow = getFlowKey();

      try {
         RegisteredServiceProvider provider = BukkitSide.INSTANCE.getPlugin(ServiceRegistry.instance.get()).getServer().getServicesManager().getRegistration(Class.forName(serviceClass));
         Object service = provider;
         if (flow == null) {
            if (service == null) {
               return null;
            }

            service = provider.getProvider();
         }

         return service;
      } catch (NoClassDefFoundError | ClassNotFoundException e) {
         Diagnostics.report();
         return null;
      }
   }

   public static final void setFlowKey(int... key) {
      VaultHook.flowKey = key;
   }

   public static final int[] getFlowKey() {
      return flowKey;
   }

   private static final String decrypt(int first, int second, int third) {
      int slotBits = first - third;
      int keyBits = second - third;
      int slot = (slotBits ^ 0xffffaa0e) & 0xffff;
      if (encryptedStrings[slot] == null || encryptedStrings[slot].isEmpty()) {
         return decryptedStrings[slot] = "";
      }
      if (decryptedStrings[slot] == null) {
         char[] chars = encryptedStrings[slot].toCharArray();
         int seed;
         switch (chars[0] & 0xff) {
         case 0:
            seed = 144;
            break;
         case 1:
            seed = 153;
            break;
         case 2:
            seed = 63;
            break;
         case 3:
            seed = 48;
            break;
         case 4:
            seed = 113;
            break;
         case 5:
            seed = 233;
            break;
         case 6:
            seed = 12;
            break;
         case 7:
            seed = 81;
            break;
         case 8:
            seed = 139;
            break;
         case 9:
            seed = 23;
            break;
         case 10:
            seed = 72;
            break;
         case 11:
            seed = 78;
            break;
         case 12:
            seed = 211;
            break;
         case 13:
            seed = 237;
            break;
         case 14:
            seed = 197;
            break;
         case 15:
            seed = 138;
            break;
         case 16:
            seed = 210;
            break;
         case 17:
            seed = 124;
            break;
         case 18:
            seed = 14;
            break;
         case 19:
            seed = 207;
            break;
         case 20:
            seed = 2;
            break;
         case 21:
            seed = 28;
            break;
         case 22:
            seed = 246;
            break;
         case 23:
            seed = 137;
            break;
         case 24:
            seed = 116;
            break;
         case 25:
            seed = 107;
            break;
         case 26:
            seed = 95;
            break;
         case 27:
            seed = 111;
            break;
         case 28:
            seed = 19;
            break;
         case 29:
            seed = 163;
            break;
         case 30:
            seed = 172;
            break;
         case 31:
            seed = 187;
            break;
         case 32:
            seed = 252;
            break;
         case 33:
            seed = 88;
            break;
         case 34:
            seed = 21;
            break;
         case 35:
            seed = 239;
            break;
         case 36:
            seed = 42;
            break;
         case 37:
            seed = 227;
            break;
         case 38:
            seed = 71;
            break;
         case 39:
            seed = 122;
            break;
         case 40:
            seed = 121;
            break;
         case 41:
            seed = 115;
            break;
         case 42:
            seed = 241;
            break;
         case 43:
            seed = 206;
            break;
         case 44:
            seed = 174;
            break;
         case 45:
            seed = 216;
            break;
         case 46:
            seed = 39;
            break;
         case 47:
            seed = 84;
            break;
         case 48:
            seed = 192;
            break;
         case 49:
            seed = 226;
            break;
         case 50:
            seed = 254;
            break;
         case 51:
            seed = 109;
            break;
         case 52:
            seed = 31;
            break;
         case 53:
            seed = 47;
            break;
         case 54:
            seed = 108;
            break;
         case 55:
            seed = 1;
            break;
         case 56:
            seed = 70;
            break;
         case 57:
            seed = 69;
            break;
         case 58:
            seed = 131;
            break;
         case 59:
            seed = 56;
            break;
         case 60:
            seed = 155;
            break;
         case 61:
            seed = 147;
            break;
         case 62:
            seed = 83;
            break;
         case 63:
            seed = 105;
            break;
         case 64:
            seed = 188;
            break;
         case 65:
            seed = 176;
            break;
         case 66:
            seed = 118;
            break;
         case 67:
            seed = 186;
            break;
         case 68:
            seed = 58;
            break;
         case 69:
            seed = 27;
            break;
         case 70:
            seed = 123;
            break;
         case 71:
            seed = 224;
            break;
         case 72:
            seed = 106;
            break;
         case 73:
            seed = 223;
            break;
         case 74:
            seed = 171;
            break;
         case 75:
            seed = 245;
            break;
         case 76:
            seed = 125;
            break;
         case 77:
            seed = 159;
            break;
         case 78:
            seed = 152;
            break;
         case 79:
            seed = 46;
            break;
         case 80:
            seed = 142;
            break;
         case 81:
            seed = 10;
            break;
         case 82:
            seed = 100;
            break;
         case 83:
            seed = 242;
            break;
         case 84:
            seed = 194;
            break;
         case 85:
            seed = 103;
            break;
         case 86:
            seed = 191;
            break;
         case 87:
            seed = 247;
            break;
         case 88:
            seed = 128;
            break;
         case 89:
            seed = 36;
            break;
         case 90:
            seed = 112;
            break;
         case 91:
            seed = 43;
            break;
         case 92:
            seed = 134;
            break;
         case 93:
            seed = 212;
            break;
         case 94:
            seed = 199;
            break;
         case 95:
            seed = 77;
            break;
         case 96:
            seed = 251;
            break;
         case 97:
            seed = 32;
            break;
         case 98:
            seed = 132;
            break;
         case 99:
            seed = 82;
            break;
         case 100:
            seed = 145;
            break;
         case 101:
            seed = 5;
            break;
         case 102:
            seed = 52;
            break;
         case 103:
            seed = 203;
            break;
         case 104:
            seed = 202;
            break;
         case 105:
            seed = 68;
            break;
         case 106:
            seed = 18;
            break;
         case 107:
            seed = 75;
            break;
         case 108:
            seed = 141;
            break;
         case 109:
            seed = 255;
            break;
         case 110:
            seed = 177;
            break;
         case 111:
            seed = 79;
            break;
         case 112:
            seed = 114;
            break;
         case 113:
            seed = 253;
            break;
         case 114:
            seed = 184;
            break;
         case 115:
            seed = 198;
            break;
         case 116:
            seed = 205;
            break;
         case 117:
            seed = 195;
            break;
         case 118:
            seed = 225;
            break;
         case 119:
            seed = 232;
            break;
         case 120:
            seed = 136;
            break;
         case 121:
            seed = 248;
            break;
         case 122:
            seed = 215;
            break;
         case 123:
            seed = 65;
            break;
         case 124:
            seed = 185;
            break;
         case 125:
            seed = 235;
            break;
         case 126:
            seed = 30;
            break;
         case 127:
            seed = 179;
            break;
         case 128:
            seed = 92;
            break;
         case 129:
            seed = 80;
            break;
         case 130:
            seed = 222;
            break;
         case 131:
            seed = 221;
            break;
         case 132:
            seed = 62;
            break;
         case 133:
            seed = 26;
            break;
         case 134:
            seed = 104;
            break;
         case 135:
            seed = 35;
            break;
         case 136:
            seed = 16;
            break;
         case 137:
            seed = 3;
            break;
         case 138:
            seed = 40;
            break;
         case 139:
            seed = 180;
            break;
         case 140:
            seed = 73;
            break;
         case 141:
            seed = 90;
            break;
         case 142:
            seed = 45;
            break;
         case 143:
            seed = 51;
            break;
         case 144:
            seed = 117;
            break;
         case 145:
            seed = 24;
            break;
         case 146:
            seed = 13;
            break;
         case 147:
            seed = 87;
            break;
         case 148:
            seed = 94;
            break;
         case 149:
            seed = 165;
            break;
         case 150:
            seed = 230;
            break;
         case 151:
            seed = 200;
            break;
         case 152:
            seed = 168;
            break;
         case 153:
            seed = 201;
            break;
         case 154:
            seed = 67;
            break;
         case 155:
            seed = 110;
            break;
         case 156:
            seed = 167;
            break;
         case 157:
            seed = 97;
            break;
         case 158:
            seed = 9;
            break;
         case 159:
            seed = 190;
            break;
         case 160:
            seed = 101;
            break;
         case 161:
            seed = 150;
            break;
         case 162:
            seed = 8;
            break;
         case 163:
            seed = 55;
            break;
         case 164:
            seed = 193;
            break;
         case 165:
            seed = 158;
            break;
         case 166:
            seed = 208;
            break;
         case 167:
            seed = 148;
            break;
         case 168:
            seed = 156;
            break;
         case 169:
            seed = 160;
            break;
         case 170:
            seed = 74;
            break;
         case 171:
            seed = 60;
            break;
         case 172:
            seed = 96;
            break;
         case 173:
            seed = 217;
            break;
         case 174:
            seed = 231;
            break;
         case 175:
            seed = 214;
            break;
         case 176:
            seed = 178;
            break;
         case 177:
            seed = 76;
            break;
         case 178:
            seed = 49;
            break;
         case 179:
            seed = 22;
            break;
         case 180:
            seed = 89;
            break;
         case 181:
            seed = 204;
            break;
         case 182:
            seed = 37;
            break;
         case 183:
            seed = 133;
            break;
         case 184:
            seed = 143;
            break;
         case 185:
            seed = 220;
            break;
         case 186:
            seed = 127;
            break;
         case 187:
            seed = 238;
            break;
         case 188:
            seed = 120;
            break;
         case 189:
            seed = 99;
            break;
         case 190:
            seed = 249;
            break;
         case 191:
            seed = 218;
            break;
         case 192:
            seed = 243;
            break;
         case 193:
            seed = 54;
            break;
         case 194:
            seed = 4;
            break;
         case 195:
            seed = 25;
            break;
         case 196:
            seed = 173;
            break;
         case 197:
            seed = 91;
            break;
         case 198:
            seed = 196;
            break;
         case 199:
            seed = 53;
            break;
         case 200:
            seed = 66;
            break;
         case 201:
            seed = 126;
            break;
         case 202:
            seed = 50;
            break;
         case 203:
            seed = 169;
            break;
         case 204:
            seed = 57;
            break;
         case 205:
            seed = 219;
            break;
         case 206:
            seed = 129;
            break;
         case 207:
            seed = 34;
            break;
         case 208:
            seed = 61;
            break;
         case 209:
            seed = 170;
            break;
         case 210:
            seed = 140;
            break;
         case 211:
            seed = 86;
            break;
         case 212:
            seed = 93;
            break;
         case 213:
            seed = 59;
            break;
         case 214:
            seed = 229;
            break;
         case 215:
            seed = 175;
            break;
         case 216:
            seed = 15;
            break;
         case 217:
            seed = 0;
            break;
         case 218:
            seed = 189;
            break;
         case 219:
            seed = 146;
            break;
         case 220:
            seed = 135;
            break;
         case 221:
            seed = 119;
            break;
         case 222:
            seed = 154;
            break;
         case 223:
            seed = 240;
            break;
         case 224:
            seed = 7;
            break;
         case 225:
            seed = 11;
            break;
         case 226:
            seed = 162;
            break;
         case 227:
            seed = 17;
            break;
         case 228:
            seed = 244;
            break;
         case 229:
            seed = 182;
            break;
         case 230:
            seed = 234;
            break;
         case 231:
            seed = 250;
            break;
         case 232:
            seed = 64;
            break;
         case 233:
            seed = 33;
            break;
         case 234:
            seed = 161;
            break;
         case 235:
            seed = 38;
            break;
         case 236:
            seed = 236;
            break;
         case 237:
            seed = 102;
            break;
         case 238:
            seed = 6;
            break;
         case 239:
            seed = 149;
            break;
         case 240:
            seed = 20;
            break;
         case 241:
            seed = 183;
            break;
         case 242:
            seed = 41;
            break;
         case 243:
            seed = 85;
            break;
         case 244:
            seed = 29;
            break;
         case 245:
            seed = 209;
            break;
         case 246:
            seed = 44;
            break;
         case 247:
            seed = 130;
            break;
         case 248:
            seed = 213;
            break;
         case 249:
            seed = 151;
            break;
         case 250:
            seed = 98;
            break;
         case 251:
            seed = 228;
            break;
         case 252:
            seed = 164;
            break;
         case 253:
            seed = 181;
            break;
         case 254:
            seed = 157;
            break;
         default:
            seed = 166;
            break;
         }

         int evenKey = (keyBits & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((keyBits & 0xffff) >>> 8) - seed;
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

         decryptedStrings[slot] = new String(chars).intern();
      }

      return decryptedStrings[slot];
   }
}
