package welsara;

import java.util.ArrayList;
import java.util.Locale;

final class WarnTask extends BaseSerializableValue implements cy {

   protected final transient BanCommand command;
   protected final transient PluginHost host;
   protected final transient CommandSource sender;
   protected final transient String[] arguments;
   protected final transient DataSource dataSource;
   private static final transient String[] encodedStrings;
   private static final transient String[] decodedStrings;
   protected static transient String marker = "";

   // Splits the packed string blobs into the encoded string table
   static {
      while (!WarnTask.class.getName().endsWith("")) {}
      String[] decoded = new String[19];
      int count = 0;
      String blob = "";
      int blobLength = "".length();
      char partLength = '4';
      int pos = -1;
      int key = 1;
      boolean lastBlob = false;
      while (true) {
         if (blobLength > 0) {
         char[] chars = blob.substring(++pos, pos + partLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0: mask = 7; break;
               case 1: mask = 11; break;
               case 2: mask = 60; break;
               case 3: mask = 71; break;
               case 4: mask = 125; break;
               case 5: mask = 74; break;
               default: mask = 79; break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
            index++;
         } while (index < chars.length);
         decoded[count++] = new String(chars);
         if ((pos += partLength) < blobLength) {
            partLength = blob.charAt(pos);
            continue;
         }
         }
         if (lastBlob) {
            break;
         }
         blob = "";
         blobLength = "".length();
         partLength = '\u0014';
         pos = -1;
         key = 74;
         lastBlob = true;
      }
      encodedStrings = decoded;
      decodedStrings = new String[19];
      while (!WarnTask.class.getName().startsWith("")) {}
   }

   @Override
   public final Object convert(Object value) {
      this.handleCommand((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void handleCommand(Database db) {
      PunishmentService handle = this.host.getPluginByClass(PunishmentService.class);
      Settings settings = this.host.getPluginByClass(Settings.class);

      try {
         if (WelsaRaCommand.class.getDeclaredField("").get(null) == null) {
            throw new NullPointerException();
         }
      } catch (Exception e) {
         Diagnostics.report();
         return;
      }

      final ValueRef issuerRef = new ValueRef();
      issuerRef.value = PermissionChecks.getIssuerName(this.sender);

      String server = CommandBase.helper.resolveValue(this.sender);
      ArrayList<String> words = new ArrayList<>();
      boolean silent = false;
      boolean extraSilent = false;
      boolean flagsEnded = false;

      for (String argument : this.arguments) {
         String flag = argument;
         if (!flagsEnded && StringHelpers.startsWith(flag, "", false, 2, null) && !ObjectUtils.areEqual(flag, "")) {
            if (ObjectUtils.areEqual(flag, decodeString(25053, 9745, -191))) {
               flagsEnded = true;
               continue;
            }
            flag = StringHelpers.trimStart(flag, new char[]{});
            if (ObjectUtils.areEqual(flag, "")
                  || ObjectUtils.areEqual(flag, decodeString(25088, 29300, -134))
                  || ObjectUtils.areEqual(flag, decodeString(24887, 4353, -337) + Messages.silentSuffix)) {
               if (PermissionChecks.check(this.sender,
                     new String[]{decodeString(24959, -1826, -261), decodeString(24790, -8751, -456)},
                     false)) {
                  silent = true;
               }
               continue;
            }
            if (ObjectUtils.areEqual(flag, decodeString(25044, -23590, -173))
                  || ObjectUtils.areEqual(flag, decodeString(24903, 4369, -321) + Messages.publicSuffix)) {
               silent = false;
               continue;
            }
            // Unknown single-letter flags are ignored
            if (flag.length() == 1) {
               if (ObjectUtils.areEqual(flag, "") && PermissionChecks.check(this.sender, decodeString(24866, -12774, -357), true)) {
                  silent = true;
                  extraSilent = true;
               }
               continue;
            }
            if (StringHelpers.startsWith(flag, decodeString(25076, 3415, -155), false, 2, null)
                  && PermissionChecks.check(this.sender, decodeString(24974, 26055, -244), true)) {
               issuerRef.value = StringHelpers.substringAfter(flag, decodeString(24735, 3074, -496), null, 2, null);
               continue;
            }
            if (StringHelpers.startsWith(flag, decodeString(24933, 10867, -296), false, 2, null)
                  && PermissionChecks.check(this.sender, decodeString(25058, 26139, -160), true)) {
               String serverName = TextUtils.clean(
                     StringHelpers.substringAfter(flag, decodeString(25138, 11072, -91), null, 2, null));
               if (serverName == null) {
                  ObjectUtils.throwNpe();
               }
               server = serverName;
               continue;
            }
         }
         words.add(argument);
      }

      if (words.isEmpty()) {
         CommandBase.helper.throwUnchecked(Messages.usage);
         throw null;
      }

      long time = db.currentTime();
      int size = words.size();
      String reason;
      if (size == 1) {
         reason = "";
      } else {
         String[] parts = words.toArray(new String[0]);
         reason = CollectionHelpers.join(CollectionHelpers.slice(parts, 1, size), " ", null, null, 0, null, null, 62, null);
      }

      if (StringHelpers.contains(reason, decodeString(24954, 6129, -273), false, 2, null)
            && !PermissionChecks.check(this.sender, decodeString(25097, 26178, -121), true)) {
         CommandBase.helper.throwUnchecked(Messages.noPermission);
         throw null;
      }
      String target = this.command.resolveTarget((String) CollectionHelpers.first(words));

      CommandSource player = this.command.getOnlinePlayer(target);
      if (player != null && player.isOnline()) {
         boolean exempt = handle.isExempt(player, PunishmentType.WARNING)
               || settings.getConfig().isPermissionsEnabled()
                  && (PermissionChecks.check(player, decodeString(25170, -18758, -49), true)
                     || PermissionChecks.check(player, decodeString(24980, 10179, -267), true));
         if (exempt && !PunishmentService.canBypassExempt(this.sender, PunishmentType.WARNING)) {
            CommandBase.helper.throwUnchecked(Messages.exempt.format(decodeString(25148, -1873, -80), player.getName()));
            throw null;
         }

         String lowerReason = reason.toLowerCase(Locale.ENGLISH);
         boolean blocked = false;
         for (String word : settings.getConfig().getBlockedWords()) {
            if (StringHelpers.contains(lowerReason, word, false, 2, null)) {
               blocked = true;
               break;
            }
         }
         if (blocked) {
            if (settings.isDebugEnabled(1)) {
               settings.debug(decodeString(24972, -25800, -249) + reason + '"');
            }
            CommandBase.helper.throwUnchecked("");
            throw null;
         }

         PunishmentEntry entry = new PunishmentEntry(PunishmentType.WARNING, player.getUniqueId(), player.getSenderName(),
               reason, server, (String) issuerRef.value, time, 0L, "",
               new Resolver(null).evaluate(this.sender, this.host), silent, false, false);
         entry.id = db.lookupId(PunishmentType.WARNING.getTableName(), 0L) + 1L;
         String notification = handle.buildNotification(entry, player, time, db);
         CharSequence message = PlaceholderReplacer.replace(
               PlaceholderReplacer.replace(Messages.notification, entry), player);
         this.host.runNow(new NotifyTask(this, player, handle, notification, message));
         this.command.handleBan(entry, extraSilent, player, null, this.sender);

         try {
            db.saveEntry(entry);
         } catch (Exception e) {
            Diagnostics.report();
            this.dataSource.handleError(e);
            return;
         }
         EventDispatcher.INSTANCE.post(this.host, entry);
         return;
      }

      WelsaRaCommand adminCommand = (WelsaRaCommand) this.host.getCommandRegistry().get(decodeString(25146, -12329, -79));
      if (adminCommand == null) {
         ObjectUtils.throwNpe();
      }
      boolean onlineMode = adminCommand.isOnlineMode();
      PlayerRecord record = this.command.findPlayer(target, onlineMode);
      if (record != null) {
         String name = record.getName();
         if (name == null) {
            ObjectUtils.throwNpe();
         }
         String uuid = record.getUuid();
         if (uuid == null) {
            ObjectUtils.throwNpe();
         }
         if (handle.isExemptRecord(name, uuid, PunishmentType.WARNING)
               && !PunishmentService.canBypassExempt(this.sender, PunishmentType.WARNING)) {
            CommandBase.helper.throwUnchecked(Messages.exempt.format(decodeString(24806, -2215, -422), record.getName()));
            throw null;
         }
      }
      if (!this.dataSource.isSyncEnabled()) {
         CommandBase.helper.throwUnchecked(Messages.playerNotFound);
         throw null;
      }

      if (PermissionChecks.check(this.sender, decodeString(24794, -18990, -432), true)) {
         PeriodicTask lookup = this.host.getPluginByClass(PeriodicTask.class);
         LookupCallback callback = new LookupCallback(this, target, lookup, issuerRef);
         lookup.addListener(callback);
         char separator = PeriodicTask.SEPARATOR.getChar();
         db.publish(MessageKind.LOOKUP,
               server + separator + (String) issuerRef.value + separator + target + separator + reason + separator
                     + Database.formatter.encode(silent) + separator + Database.formatter.encode(extraSilent));
         DelayedTasks.scheduleDelayed(callback, 400L);
         CommandBase.helper.throwUnchecked(Messages.lookupStarted.format(decodeString(24862, -2159, -366), target));
         throw null;
      }
      CommandBase.helper.throwUnchecked(Messages.playerNotFound);
      throw null;
   }

   WarnTask(BanCommand command, PluginHost host, CommandSource sender, String[] arguments, DataSource dataSource) {
      super(1);
      this.command = command;
      this.host = host;
      this.sender = sender;
      this.arguments = arguments;
      this.dataSource = dataSource;
   }

   // Decodes an entry of the string table on first use and caches it
   private static final String decodeString(int first, int second, int offset) {
      int keySource = second - offset;
      int index = ((first - offset) ^ 0x628e) & 0xffff;
      if (encodedStrings[index] == null || encodedStrings[index].isEmpty()) {
         return decodedStrings[index] = "";
      }
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         int shift;
         switch (chars[0] & 0xff) {
            case 0: shift = 135; break;
            case 1: shift = 199; break;
            case 2: shift = 57; break;
            case 3: shift = 119; break;
            case 4: shift = 49; break;
            case 5: shift = 201; break;
            case 6: shift = 202; break;
            case 7: shift = 204; break;
            case 8: shift = 214; break;
            case 9: shift = 79; break;
            case 10: shift = 3; break;
            case 11: shift = 30; break;
            case 12: shift = 134; break;
            case 13: shift = 70; break;
            case 14: shift = 183; break;
            case 15: shift = 147; break;
            case 16: shift = 51; break;
            case 17: shift = 230; break;
            case 18: shift = 0; break;
            case 19: shift = 216; break;
            case 20: shift = 146; break;
            case 21: shift = 16; break;
            case 22: shift = 252; break;
            case 23: shift = 108; break;
            case 24: shift = 76; break;
            case 25: shift = 125; break;
            case 26: shift = 89; break;
            case 27: shift = 245; break;
            case 28: shift = 48; break;
            case 29: shift = 73; break;
            case 30: shift = 231; break;
            case 31: shift = 185; break;
            case 32: shift = 255; break;
            case 33: shift = 129; break;
            case 34: shift = 74; break;
            case 35: shift = 172; break;
            case 36: shift = 209; break;
            case 37: shift = 196; break;
            case 38: shift = 59; break;
            case 39: shift = 112; break;
            case 40: shift = 86; break;
            case 41: shift = 198; break;
            case 42: shift = 72; break;
            case 43: shift = 102; break;
            case 44: shift = 92; break;
            case 45: shift = 170; break;
            case 46: shift = 153; break;
            case 47: shift = 36; break;
            case 48: shift = 210; break;
            case 49: shift = 233; break;
            case 50: shift = 62; break;
            case 51: shift = 180; break;
            case 52: shift = 66; break;
            case 53: shift = 215; break;
            case 54: shift = 71; break;
            case 55: shift = 218; break;
            case 56: shift = 148; break;
            case 57: shift = 130; break;
            case 58: shift = 182; break;
            case 59: shift = 174; break;
            case 60: shift = 208; break;
            case 61: shift = 27; break;
            case 62: shift = 244; break;
            case 63: shift = 194; break;
            case 64: shift = 197; break;
            case 65: shift = 82; break;
            case 66: shift = 44; break;
            case 67: shift = 136; break;
            case 68: shift = 164; break;
            case 69: shift = 99; break;
            case 70: shift = 138; break;
            case 71: shift = 140; break;
            case 72: shift = 160; break;
            case 73: shift = 179; break;
            case 74: shift = 34; break;
            case 75: shift = 104; break;
            case 76: shift = 188; break;
            case 77: shift = 47; break;
            case 78: shift = 156; break;
            case 79: shift = 67; break;
            case 80: shift = 207; break;
            case 81: shift = 144; break;
            case 82: shift = 191; break;
            case 83: shift = 64; break;
            case 84: shift = 250; break;
            case 85: shift = 23; break;
            case 86: shift = 192; break;
            case 87: shift = 161; break;
            case 88: shift = 226; break;
            case 89: shift = 228; break;
            case 90: shift = 186; break;
            case 91: shift = 132; break;
            case 92: shift = 181; break;
            case 93: shift = 93; break;
            case 94: shift = 60; break;
            case 95: shift = 193; break;
            case 96: shift = 26; break;
            case 97: shift = 37; break;
            case 98: shift = 91; break;
            case 99: shift = 187; break;
            case 100: shift = 28; break;
            case 101: shift = 151; break;
            case 102: shift = 120; break;
            case 103: shift = 162; break;
            case 104: shift = 213; break;
            case 105: shift = 109; break;
            case 106: shift = 117; break;
            case 107: shift = 97; break;
            case 108: shift = 137; break;
            case 109: shift = 177; break;
            case 110: shift = 52; break;
            case 111: shift = 35; break;
            case 112: shift = 41; break;
            case 113: shift = 212; break;
            case 114: shift = 152; break;
            case 115: shift = 232; break;
            case 116: shift = 54; break;
            case 117: shift = 221; break;
            case 118: shift = 22; break;
            case 119: shift = 107; break;
            case 120: shift = 165; break;
            case 121: shift = 206; break;
            case 122: shift = 5; break;
            case 123: shift = 247; break;
            case 124: shift = 253; break;
            case 125: shift = 75; break;
            case 126: shift = 234; break;
            case 127: shift = 94; break;
            case 128: shift = 50; break;
            case 129: shift = 237; break;
            case 130: shift = 33; break;
            case 131: shift = 40; break;
            case 132: shift = 217; break;
            case 133: shift = 229; break;
            case 134: shift = 254; break;
            case 135: shift = 189; break;
            case 136: shift = 7; break;
            case 137: shift = 223; break;
            case 138: shift = 101; break;
            case 139: shift = 80; break;
            case 140: shift = 203; break;
            case 141: shift = 142; break;
            case 142: shift = 171; break;
            case 143: shift = 158; break;
            case 144: shift = 2; break;
            case 145: shift = 236; break;
            case 146: shift = 241; break;
            case 147: shift = 190; break;
            case 148: shift = 251; break;
            case 149: shift = 65; break;
            case 150: shift = 9; break;
            case 151: shift = 115; break;
            case 152: shift = 61; break;
            case 153: shift = 32; break;
            case 154: shift = 128; break;
            case 155: shift = 8; break;
            case 156: shift = 176; break;
            case 157: shift = 18; break;
            case 158: shift = 222; break;
            case 159: shift = 42; break;
            case 160: shift = 55; break;
            case 161: shift = 124; break;
            case 162: shift = 90; break;
            case 163: shift = 14; break;
            case 164: shift = 17; break;
            case 165: shift = 167; break;
            case 166: shift = 195; break;
            case 167: shift = 1; break;
            case 168: shift = 20; break;
            case 169: shift = 29; break;
            case 170: shift = 211; break;
            case 171: shift = 145; break;
            case 172: shift = 38; break;
            case 173: shift = 184; break;
            case 174: shift = 19; break;
            case 175: shift = 220; break;
            case 176: shift = 15; break;
            case 177: shift = 12; break;
            case 178: shift = 45; break;
            case 179: shift = 68; break;
            case 180: shift = 114; break;
            case 181: shift = 133; break;
            case 182: shift = 219; break;
            case 183: shift = 106; break;
            case 184: shift = 168; break;
            case 185: shift = 96; break;
            case 186: shift = 159; break;
            case 187: shift = 242; break;
            case 188: shift = 131; break;
            case 189: shift = 238; break;
            case 190: shift = 123; break;
            case 191: shift = 110; break;
            case 192: shift = 11; break;
            case 193: shift = 227; break;
            case 194: shift = 224; break;
            case 195: shift = 113; break;
            case 196: shift = 126; break;
            case 197: shift = 169; break;
            case 198: shift = 127; break;
            case 199: shift = 98; break;
            case 200: shift = 6; break;
            case 201: shift = 56; break;
            case 202: shift = 166; break;
            case 203: shift = 243; break;
            case 204: shift = 240; break;
            case 205: shift = 53; break;
            case 206: shift = 77; break;
            case 207: shift = 173; break;
            case 208: shift = 249; break;
            case 209: shift = 88; break;
            case 210: shift = 150; break;
            case 211: shift = 235; break;
            case 212: shift = 149; break;
            case 213: shift = 58; break;
            case 214: shift = 87; break;
            case 215: shift = 141; break;
            case 216: shift = 10; break;
            case 217: shift = 157; break;
            case 218: shift = 154; break;
            case 219: shift = 248; break;
            case 220: shift = 4; break;
            case 221: shift = 116; break;
            case 222: shift = 143; break;
            case 223: shift = 100; break;
            case 224: shift = 69; break;
            case 225: shift = 205; break;
            case 226: shift = 31; break;
            case 227: shift = 43; break;
            case 228: shift = 121; break;
            case 229: shift = 24; break;
            case 230: shift = 95; break;
            case 231: shift = 21; break;
            case 232: shift = 200; break;
            case 233: shift = 246; break;
            case 234: shift = 13; break;
            case 235: shift = 105; break;
            case 236: shift = 111; break;
            case 237: shift = 139; break;
            case 238: shift = 85; break;
            case 239: shift = 103; break;
            case 240: shift = 46; break;
            case 241: shift = 239; break;
            case 242: shift = 175; break;
            case 243: shift = 163; break;
            case 244: shift = 83; break;
            case 245: shift = 178; break;
            case 246: shift = 25; break;
            case 247: shift = 63; break;
            case 248: shift = 118; break;
            case 249: shift = 81; break;
            case 250: shift = 122; break;
            case 251: shift = 84; break;
            case 252: shift = 225; break;
            case 253: shift = 39; break;
            case 254: shift = 78; break;
            default: shift = 155; break;
         }
         int evenKey = (keySource & 0xff) - shift;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((keySource & 0xffff) >>> 8) - shift;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int position = 0; position < chars.length; position++) {
            if (position % 2 == 0) {
               chars[position] = (char) (chars[position] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
            } else {
               chars[position] = (char) (chars[position] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
            }
         }
         decodedStrings[index] = new String(chars).intern();
      }
      return decodedStrings[index];
   }
}
