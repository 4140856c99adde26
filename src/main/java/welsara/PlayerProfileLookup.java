/*
 * Looks up player profiles over HTTPS and turns the JSON replies into a PlayerRecord or a name
 * string. findPlayer calls fetchPlayer, which builds a URL from a decoded base string plus the
 * player name, sets timeouts through applyTimeoutsDefault, parses the body with the shared JSON
 * parser, and reads two string fields from it; fetchProfileName takes the same path for an id and
 * reads one field. Both hand the parsed map to Services.profiles.validateEntry before returning,
 * and on any Exception they log through the Settings plugin and fall back to ij.getNilRecord() or
 * null. Every constant string comes from decryptString, which reads the two tables the static
 * initializer fills, so class initialization must finish before any lookup runs. addUuidDashes and
 * isVersion3Uuid reshape and test ids in the 32 and 36 character forms.
 */
package welsara;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

final class PlayerProfileLookup {
   /**
    * Filled once by the static initializer with an array of 8 slots; decryptString picks a slot
    * from its arguments, and the first char of an entry chooses part of that entry's key.
    */
   private static final transient String[] encodedStrings;
   /**
    * Same length as encodedStrings; a null slot means that entry has not been decoded yet, and a
    * filled slot is returned as is on later calls.
    */
   private static final transient String[] decodedCache;
   protected static transient String marker = "";

   /**
    * Wraps fetchPlayer. When mode is nonzero, a record that reports isEmpty() is replaced by null,
    * so callers get either a filled record or null. When mode is zero, whatever fetchPlayer
    * returned is passed through unchanged.
    */
   public final PlayerRecord findPlayer(String playerName) {
      int mode = StringFormatter.isDefaultMode();
      PlayerRecord record = this.fetchPlayer(playerName);
      if (mode != 0) {
         if (!record.isEmpty()) {
            return record;
         }

         record = null;
      }

      return record;
   }

   /**
    * Returns the name for an id, or null in these cases: isVersion3Uuid accepts the id (mode
    * nonzero), the reply has no string field under the decoded key, validation throws, or any
    * other Exception occurs on the way.
    */
   public final String fetchProfileName(String uuid) {
      int mode = StringFormatter.isDefaultMode();
      if (mode != 0) {
         try {
            // An id whose dashed form has '3' at index 14 is rejected before any network call is
            // made.
            if (this.isVersion3Uuid(uuid)) {
               return null;
            }
         } catch (Throwable t) {
            // onCatch runs and the same throwable is rethrown, so the outer catch still handles it
            // and the method still returns null.
            FlowHooks.onCatch();
            throw t;
         }
      }

      String id = this.normalizeUuid(uuid);

      try {
         URLConnection connection;
         try {
            // The id is appended directly to the decoded base string, with no separator or URL
            // encoding added here.
            connection = new URL(decryptString(-16101, 1937, -19) + id).openConnection();
         } catch (Throwable t) {
            FlowHooks.onCatch();
            throw t;
         }

         // A URL that does not yield an HTTPS connection throws ClassCastException here. That is
         // an Exception, so the outer handler logs it and the method returns null.
         HttpsURLConnection httpsConnection = (HttpsURLConnection)connection;
         // Mask 2 sets the default bit. With mode nonzero, the timeout argument 0 is ignored and
         // both timeouts become 10000 ms.
         applyTimeoutsDefault(this, httpsConnection, 0, 2, null);
         // getInputStream opens the connection. An HTTP error status makes HttpsURLConnection
         // throw an IOException, which reaches the outer catch and yields null.
         Reader input = new InputStreamReader(httpsConnection.getInputStream(), StandardCharsets.UTF_8);
         BufferedReader reader;
         // An InputStreamReader is not a BufferedReader, so with mode nonzero the else branch
         // always runs and wraps it in a 512 char buffer.
         if (mode == 0 || input instanceof BufferedReader) {
            reader = (BufferedReader)input;
         } else {
            reader = new BufferedReader(input, 512);
         }

         // cause keeps the throwable in flight so the finally block can hand it to
         // closeSuppressed, the same pattern try-with-resources uses.
         Throwable cause = null;
         try {
            Object parsed;
            try {
               parsed = Services.getJsonParser().parse(reader);
            } catch (Throwable t) {
               FlowHooks.onCatch();
               throw t;
            }

            // The parser result is cast to JsonMap. If the top level of the reply is any other
            // type, ClassCastException follows, which is logged and turns into null.
            JsonMap json = (JsonMap)parsed;
            Object name = null;
            if (mode != 0) {
               // The value is kept only when it is a String. A missing key or a value of any other
               // type counts as absent.
               name = json.get(decryptString(-16165, -13750, -82));
               if (!(name instanceof String)) {
                  name = null;
               }
            }

            if (mode != 0 && name != null) {
               // Validation runs before the name is returned, so an exception it throws skips the
               // return and reaches the outer handler, which returns null.
               Services.profiles.validateEntry(json);
               return (String)name;
            }

            return null;
         } catch (Throwable t) {
            FlowHooks.onCatch();
            cause = t;
            throw t;
         } finally {
            // Runs on every exit from the inner try: normal return, null return, or a thrown
            // error. It closes the reader and passes cause, which is null on success.
            ResourceCloser.closeSuppressed(reader, cause);
         }
      } catch (Exception e) {
         // Only Exception is caught here, so an Error thrown above still propagates. Any Exception
         // is logged through the Settings plugin with level 1 before null is returned.
         FlowHooks.onCatch();
         ServiceRegistry.instance.get().getPluginByClass(Settings.class).logError(e, 1);
         return null;
      }
   }

   /**
    * Sets the connect and read timeouts to the same value in milliseconds. On a URLConnection, 0
    * means no timeout at all.
    */
   private final void applyTimeouts(HttpsURLConnection connection, int timeout) {
      connection.setConnectTimeout(timeout);
      connection.setReadTimeout(timeout);
   }

   // Uses a timeout of 10 seconds when bit 2 of the mask marks the timeout as not given.
   static final void applyTimeoutsDefault(PlayerProfileLookup lookup, HttpsURLConnection connection, int timeout, int mask, Object unused) {
      int mode = StringFormatter.isDefaultMode();
      // Bit 2 of mask is the default flag. With mode nonzero and mask 2, the result is 10000 ms
      // whatever timeout was passed. With the bit clear, the argument is kept. With mode zero,
      // timeout becomes the flag value itself, 0 or 2.
      int defaultFlag = mask & 2;
      if (mode == 0) {
         timeout = defaultFlag;
      } else if (defaultFlag != 0) {
         timeout = 10000;
      }

      lookup.applyTimeouts(connection, timeout);
   }

   /**
    * Looks up a player by name. It returns a new PlayerRecord built from two string fields of the
    * reply, the second turned into a UUID. Otherwise it falls through to ij.getNilRecord() when a
    * field is missing, mode is zero, or an Exception is caught.
    */
   public final PlayerRecord fetchPlayer(String playerName) {
      int mode = StringFormatter.isDefaultMode();

      try {
         URLConnection connection;
         try {
            // The player name is appended raw to a decoded base string, so any characters in it go
            // into the URL unescaped.
            connection = new URL(decryptString(-16264, -6111, -177) + playerName).openConnection();
         } catch (Throwable t) {
            FlowHooks.onCatch();
            throw t;
         }

         HttpsURLConnection httpsConnection = (HttpsURLConnection)connection;
         // Same settings as in fetchProfileName: mask 2 with mode nonzero gives 10000 ms connect
         // and read timeouts.
         applyTimeoutsDefault(this, httpsConnection, 0, 2, null);
         Reader input = new InputStreamReader(httpsConnection.getInputStream(), StandardCharsets.UTF_8);
         BufferedReader reader;
         if (mode == 0 || input instanceof BufferedReader) {
            reader = (BufferedReader)input;
         } else {
            reader = new BufferedReader(input, 512);
         }

         Throwable cause = null;
         try {
            Object parsed;
            try {
               parsed = Services.getJsonParser().parse(reader);
            } catch (Throwable t) {
               FlowHooks.onCatch();
               throw t;
            }

            // A top level that is not a JsonMap throws ClassCastException, which is logged, and
            // the method then falls through to the nil return.
            JsonMap json = (JsonMap)parsed;
            Object profileName = null;
            if (mode != 0) {
               profileName = json.get(decryptString(-16475, -14060, -392));
               if (!(profileName instanceof String)) {
                  profileName = null;
               }
            }

            Object profileId = null;
            if (mode != 0) {
               profileId = json.get(decryptString(-16442, 11766, -361));
               if (!(profileId instanceof String)) {
                  profileId = null;
               }
            }

            // Both fields must be non-null Strings. If either is missing, the try block ends
            // without returning and control reaches the final return.
            if (mode != 0 && profileName != null && profileId != null) {
               Services.profiles.validateEntry(json);
               // The id goes through Services.profiles.addUuidDashes before UUID.fromString. A
               // malformed id makes UUID.fromString throw IllegalArgumentException, which the
               // outer handler logs before the nil return.
               return new PlayerRecord((String)profileName, UUID.fromString(Services.profiles.addUuidDashes((String)profileId)));
            }
         } catch (Throwable t) {
            FlowHooks.onCatch();
            cause = t;
            throw t;
         } finally {
            ResourceCloser.closeSuppressed(reader, cause);
         }
      } catch (Exception e) {
         FlowHooks.onCatch();
         // Logs any Exception from connecting, reading, parsing or validating, then lets control
         // reach the shared fallback return below.
         ServiceRegistry.instance.get().getPluginByClass(Settings.class).logError(e, 1);
      }

      // Reached when the reply lacks either field, when mode is zero, or after a logged Exception.
      return ij.getNilRecord();
   }

   /**
    * First dashes the id. Then, with mode nonzero, it checks for 36 characters and a '3' at index
    * 14, which in 8-4-4-4-12 form is the first char of the third group (8+1+4+1). For example,
    * "aaaaaaaa-bbbb-3ccc-dddd-eeeeeeeeeeee" passes. With mode zero, only the length is tested.
    */
   public final boolean isVersion3Uuid(String uuid) {
      int mode = StringFormatter.isDefaultMode();
      // addUuidDashes expands only 32 character input, and only when getMode returns 0. Any other
      // id is tested exactly as given.
      String dashed = this.addUuidDashes(uuid);
      if (mode == 0) {
         return dashed.length() == 36;
      }

      return dashed.length() == 36 && dashed.charAt(14) == '3';
   }

   public final String normalizeUuid(String uuid) {
      // Chooses between two StringUtils.replace calls and the unchanged id. The choice depends on
      // getMode and on whether the id is exactly 36 characters long.
      return StringFormatter.getMode() != 0 ? StringUtils.replace(uuid, "", "") : (uuid.length() == 36 ? StringUtils.replace(uuid, "", "") : uuid);
   }

   // Turns a 32 character UUID into the 8-4-4-4-12 form.
   public final String addUuidDashes(String uuid) {
      int mode = StringFormatter.getMode();
      // Input that is not exactly 32 characters, including an id that already has dashes, is
      // returned unchanged. So is any input when getMode is nonzero.
      if (mode != 0 || uuid.length() != 32) {
         return uuid;
      }

      StringBuilder builder = new StringBuilder(36);
      int count = 0;
      int groupLength = 0;
      int groups = 0;
      // Group sizes run 8, then 4 after the first group, stay 4 through groups two and three, and
      // switch to 12 after the fourth group, giving 8-4-4-4-12.
      int groupSize = 8;

      for (int index = 0; index < uuid.length(); ++index) {
         ++count;
         builder.append(uuid.charAt(index));
         ++groupLength;
         if (groupLength >= groupSize) {
            groupLength = 0;
            // A dash follows the groups that end at chars 8, 12, 16 and 20. The last group ends at
            // 32, where count < 32 fails, so no trailing dash is added and the result is 36
            // characters.
            if (count < 32) {
               builder.append('-');
            }

            ++groups;
            if (groups == 1) {
               groupSize = 4;
            } else if (groups >= 4) {
               groupSize = 12;
            }
         }
      }

      return builder.toString();
   }

   /**
    * With mode nonzero, reads two optional string fields. If the first is a non-empty String, it
    * throws RuntimeException with the second as its message, which may be null. A missing,
    * non-string or empty first field passes without effect.
    */
   private void validateEntry(JsonMap json) {
      int mode = StringFormatter.isDefaultMode();
      Object error = null;
      if (mode != 0) {
         error = json.get(decryptString(-16338, 21793, -250));
         if (!(error instanceof String)) {
            error = null;
         }
      }

      Object errorMessage = null;
      if (mode != 0) {
         errorMessage = json.get(decryptString(-16480, 8684, -396));
         if (!(errorMessage instanceof String)) {
            errorMessage = null;
         }
      }

      if (mode == 0 || error == null) {
         return;
      }

      if (((String)error).length() != 0) {
         throw new RuntimeException((String)errorMessage);
      }
   }

   /**
    * Holds no state. The public constructor takes a ConstructorMarker, ignores it and delegates
    * here.
    */
   private PlayerProfileLookup() {
   }

   public PlayerProfileLookup(ConstructorMarker config) {
      this();
   }

   // Decodes one entry of encodedStrings on first use and caches it.
   private static final String decryptString(int id, int seed, int offset) {
      // Both ints are shifted by offset before use. For the call (-16101, 1937, -19): slotKey is
      // -16082, slot is -16082 ^ -16083 = 3, and keySeed is 1956. For the call (-16165, -13750,
      // -82): slotKey is -16083, so slot is 0.
      int slotKey = id - offset;
      int keySeed = seed - offset;
      // The XOR result is masked to 16 bits, so the slot must land within the 8 slots allocated by
      // the static initializer.
      int slot = (slotKey ^ -16083) & '\uffff';
      // A missing or empty entry yields "" and writes "" to the cache, so the decoding below never
      // sees a zero-length array.
      if (encodedStrings[slot] == null || encodedStrings[slot].isEmpty()) {
         return decodedCache[slot] = "";
      }
      if (decodedCache[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int key0;
         // The low 8 bits of the entry's first char select key0 from the fixed table below. Value
         // 255 is not listed and falls to the default.
         switch(chars[0] & 255) {
         case 0:
            key0 = 133;
            break;
         case 1:
            key0 = 229;
            break;
         case 2:
            key0 = 9;
            break;
         case 3:
            key0 = 149;
            break;
         case 4:
            key0 = 239;
            break;
         case 5:
            key0 = 204;
            break;
         case 6:
            key0 = 175;
            break;
         case 7:
            key0 = 254;
            break;
         case 8:
            key0 = 22;
            break;
         case 9:
            key0 = 195;
            break;
         case 10:
            key0 = 203;
            break;
         case 11:
            key0 = 174;
            break;
         case 12:
            key0 = 115;
            break;
         case 13:
            key0 = 66;
            break;
         case 14:
            key0 = 255;
            break;
         case 15:
            key0 = 234;
            break;
         case 16:
            key0 = 244;
            break;
         case 17:
            key0 = 94;
            break;
         case 18:
            key0 = 103;
            break;
         case 19:
            key0 = 84;
            break;
         case 20:
            key0 = 143;
            break;
         case 21:
            key0 = 99;
            break;
         case 22:
            key0 = 39;
            break;
         case 23:
            key0 = 112;
            break;
         case 24:
            key0 = 100;
            break;
         case 25:
            key0 = 55;
            break;
         case 26:
            key0 = 24;
            break;
         case 27:
            key0 = 211;
            break;
         case 28:
            key0 = 68;
            break;
         case 29:
            key0 = 201;
            break;
         case 30:
            key0 = 168;
            break;
         case 31:
            key0 = 205;
            break;
         case 32:
            key0 = 19;
            break;
         case 33:
            key0 = 176;
            break;
         case 34:
            key0 = 218;
            break;
         case 35:
            key0 = 226;
            break;
         case 36:
            key0 = 227;
            break;
         case 37:
            key0 = 192;
            break;
         case 38:
            key0 = 92;
            break;
         case 39:
            key0 = 151;
            break;
         case 40:
            key0 = 80;
            break;
         case 41:
            key0 = 47;
            break;
         case 42:
            key0 = 89;
            break;
         case 43:
            key0 = 111;
            break;
         case 44:
            key0 = 67;
            break;
         case 45:
            key0 = 171;
            break;
         case 46:
            key0 = 69;
            break;
         case 47:
            key0 = 37;
            break;
         case 48:
            key0 = 163;
            break;
         case 49:
            key0 = 121;
            break;
         case 50:
            key0 = 59;
            break;
         case 51:
            key0 = 242;
            break;
         case 52:
            key0 = 54;
            break;
         case 53:
            key0 = 126;
            break;
         case 54:
            key0 = 88;
            break;
         case 55:
            key0 = 57;
            break;
         case 56:
            key0 = 16;
            break;
         case 57:
            key0 = 127;
            break;
         case 58:
            key0 = 72;
            break;
         case 59:
            key0 = 214;
            break;
         case 60:
            key0 = 189;
            break;
         case 61:
            key0 = 233;
            break;
         case 62:
            key0 = 25;
            break;
         case 63:
            key0 = 221;
            break;
         case 64:
            key0 = 166;
            break;
         case 65:
            key0 = 6;
            break;
         case 66:
            key0 = 116;
            break;
         case 67:
            key0 = 53;
            break;
         case 68:
            key0 = 0;
            break;
         case 69:
            key0 = 113;
            break;
         case 70:
            key0 = 164;
            break;
         case 71:
            key0 = 120;
            break;
         case 72:
            key0 = 125;
            break;
         case 73:
            key0 = 1;
            break;
         case 74:
            key0 = 157;
            break;
         case 75:
            key0 = 130;
            break;
         case 76:
            key0 = 56;
            break;
         case 77:
            key0 = 65;
            break;
         case 78:
            key0 = 219;
            break;
         case 79:
            key0 = 34;
            break;
         case 80:
            key0 = 232;
            break;
         case 81:
            key0 = 114;
            break;
         case 82:
            key0 = 200;
            break;
         case 83:
            key0 = 26;
            break;
         case 84:
            key0 = 27;
            break;
         case 85:
            key0 = 173;
            break;
         case 86:
            key0 = 146;
            break;
         case 87:
            key0 = 105;
            break;
         case 88:
            key0 = 32;
            break;
         case 89:
            key0 = 98;
            break;
         case 90:
            key0 = 170;
            break;
         case 91:
            key0 = 45;
            break;
         case 92:
            key0 = 199;
            break;
         case 93:
            key0 = 28;
            break;
         case 94:
            key0 = 179;
            break;
         case 95:
            key0 = 11;
            break;
         case 96:
            key0 = 184;
            break;
         case 97:
            key0 = 236;
            break;
         case 98:
            key0 = 251;
            break;
         case 99:
            key0 = 31;
            break;
         case 100:
            key0 = 44;
            break;
         case 101:
            key0 = 252;
            break;
         case 102:
            key0 = 167;
            break;
         case 103:
            key0 = 62;
            break;
         case 104:
            key0 = 10;
            break;
         case 105:
            key0 = 49;
            break;
         case 106:
            key0 = 190;
            break;
         case 107:
            key0 = 74;
            break;
         case 108:
            key0 = 139;
            break;
         case 109:
            key0 = 43;
            break;
         case 110:
            key0 = 243;
            break;
         case 111:
            key0 = 235;
            break;
         case 112:
            key0 = 225;
            break;
         case 113:
            key0 = 95;
            break;
         case 114:
            key0 = 187;
            break;
         case 115:
            key0 = 8;
            break;
         case 116:
            key0 = 79;
            break;
         case 117:
            key0 = 106;
            break;
         case 118:
            key0 = 238;
            break;
         case 119:
            key0 = 180;
            break;
         case 120:
            key0 = 237;
            break;
         case 121:
            key0 = 217;
            break;
         case 122:
            key0 = 186;
            break;
         case 123:
            key0 = 91;
            break;
         case 124:
            key0 = 33;
            break;
         case 125:
            key0 = 141;
            break;
         case 126:
            key0 = 128;
            break;
         case 127:
            key0 = 12;
            break;
         case 128:
            key0 = 223;
            break;
         case 129:
            key0 = 41;
            break;
         case 130:
            key0 = 147;
            break;
         case 131:
            key0 = 73;
            break;
         case 132:
            key0 = 231;
            break;
         case 133:
            key0 = 197;
            break;
         case 134:
            key0 = 117;
            break;
         case 135:
            key0 = 160;
            break;
         case 136:
            key0 = 142;
            break;
         case 137:
            key0 = 101;
            break;
         case 138:
            key0 = 36;
            break;
         case 139:
            key0 = 87;
            break;
         case 140:
            key0 = 81;
            break;
         case 141:
            key0 = 5;
            break;
         case 142:
            key0 = 207;
            break;
         case 143:
            key0 = 60;
            break;
         case 144:
            key0 = 78;
            break;
         case 145:
            key0 = 158;
            break;
         case 146:
            key0 = 156;
            break;
         case 147:
            key0 = 193;
            break;
         case 148:
            key0 = 222;
            break;
         case 149:
            key0 = 29;
            break;
         case 150:
            key0 = 137;
            break;
         case 151:
            key0 = 169;
            break;
         case 152:
            key0 = 212;
            break;
         case 153:
            key0 = 178;
            break;
         case 154:
            key0 = 185;
            break;
         case 155:
            key0 = 38;
            break;
         case 156:
            key0 = 152;
            break;
         case 157:
            key0 = 119;
            break;
         case 158:
            key0 = 182;
            break;
         case 159:
            key0 = 70;
            break;
         case 160:
            key0 = 97;
            break;
         case 161:
            key0 = 42;
            break;
         case 162:
            key0 = 241;
            break;
         case 163:
            key0 = 216;
            break;
         case 164:
            key0 = 30;
            break;
         case 165:
            key0 = 209;
            break;
         case 166:
            key0 = 129;
            break;
         case 167:
            key0 = 124;
            break;
         case 168:
            key0 = 181;
            break;
         case 169:
            key0 = 135;
            break;
         case 170:
            key0 = 206;
            break;
         case 171:
            key0 = 172;
            break;
         case 172:
            key0 = 14;
            break;
         case 173:
            key0 = 63;
            break;
         case 174:
            key0 = 110;
            break;
         case 175:
            key0 = 48;
            break;
         case 176:
            key0 = 52;
            break;
         case 177:
            key0 = 75;
            break;
         case 178:
            key0 = 191;
            break;
         case 179:
            key0 = 198;
            break;
         case 180:
            key0 = 194;
            break;
         case 181:
            key0 = 51;
            break;
         case 182:
            key0 = 150;
            break;
         case 183:
            key0 = 96;
            break;
         case 184:
            key0 = 82;
            break;
         case 185:
            key0 = 148;
            break;
         case 186:
            key0 = 210;
            break;
         case 187:
            key0 = 13;
            break;
         case 188:
            key0 = 159;
            break;
         case 189:
            key0 = 245;
            break;
         case 190:
            key0 = 7;
            break;
         case 191:
            key0 = 208;
            break;
         case 192:
            key0 = 250;
            break;
         case 193:
            key0 = 220;
            break;
         case 194:
            key0 = 177;
            break;
         case 195:
            key0 = 23;
            break;
         case 196:
            key0 = 202;
            break;
         case 197:
            key0 = 134;
            break;
         case 198:
            key0 = 154;
            break;
         case 199:
            key0 = 131;
            break;
         case 200:
            key0 = 4;
            break;
         case 201:
            key0 = 71;
            break;
         case 202:
            key0 = 188;
            break;
         case 203:
            key0 = 77;
            break;
         case 204:
            key0 = 230;
            break;
         case 205:
            key0 = 118;
            break;
         case 206:
            key0 = 248;
            break;
         case 207:
            key0 = 46;
            break;
         case 208:
            key0 = 246;
            break;
         case 209:
            key0 = 15;
            break;
         case 210:
            key0 = 249;
            break;
         case 211:
            key0 = 109;
            break;
         case 212:
            key0 = 85;
            break;
         case 213:
            key0 = 93;
            break;
         case 214:
            key0 = 40;
            break;
         case 215:
            key0 = 247;
            break;
         case 216:
            key0 = 162;
            break;
         case 217:
            key0 = 215;
            break;
         case 218:
            key0 = 20;
            break;
         case 219:
            key0 = 161;
            break;
         case 220:
            key0 = 153;
            break;
         case 221:
            key0 = 196;
            break;
         case 222:
            key0 = 86;
            break;
         case 223:
            key0 = 18;
            break;
         case 224:
            key0 = 122;
            break;
         case 225:
            key0 = 76;
            break;
         case 226:
            key0 = 144;
            break;
         case 227:
            key0 = 108;
            break;
         case 228:
            key0 = 132;
            break;
         case 229:
            key0 = 21;
            break;
         case 230:
            key0 = 183;
            break;
         case 231:
            key0 = 104;
            break;
         case 232:
            key0 = 90;
            break;
         case 233:
            key0 = 165;
            break;
         case 234:
            key0 = 253;
            break;
         case 235:
            key0 = 102;
            break;
         case 236:
            key0 = 138;
            break;
         case 237:
            key0 = 140;
            break;
         case 238:
            key0 = 17;
            break;
         case 239:
            key0 = 83;
            break;
         case 240:
            key0 = 3;
            break;
         case 241:
            key0 = 136;
            break;
         case 242:
            key0 = 145;
            break;
         case 243:
            key0 = 107;
            break;
         case 244:
            key0 = 58;
            break;
         case 245:
            key0 = 61;
            break;
         case 246:
            key0 = 64;
            break;
         case 247:
            key0 = 123;
            break;
         case 248:
            key0 = 50;
            break;
         case 249:
            key0 = 228;
            break;
         case 250:
            key0 = 213;
            break;
         case 251:
            key0 = 35;
            break;
         case 252:
            key0 = 224;
            break;
         case 253:
            key0 = 155;
            break;
         case 254:
            key0 = 2;
            break;
         default:
            key0 = 240;
         }

         int key1 = key0;
         // evenKey is the low byte of keySeed minus key0, wrapped into 0..255. With keySeed 1956
         // the low byte is 164, so a key0 of 200 gives 164 - 200 + 256 = 220.
         int evenKey = (keySeed & 255) - key1;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // oddKey starts from bits 8 to 15 of keySeed, which is 7 for keySeed 1956, then is
         // reduced by key0 and wrapped the same way.
         int oddKey = (keySeed & '\uffff') >>> 8;
         oddKey -= key1;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions each have their own running key. After a char is XORed, its key
         // is rotated right by 3 within 8 bits and mixed with the decoded char. Each char
         // therefore depends on all earlier chars in its lane, and decoding must go strictly left
         // to right.
         for(int index = 0; index < chars.length; ++index) {
            if (index % 2 == 0) {
               chars[index] ^= evenKey;
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 255;
            } else {
               chars[index] ^= oddKey;
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 255;
            }
         }

         // The result is interned and cached, so later calls for the same slot skip the decoding
         // and return the same String instance.
         decodedCache[slot] = (new String(chars)).intern();
      }

      return decodedCache[slot];
   }

   static {
      // Modifier bit 8 is STATIC. A top-level class never has it, so this condition is false and
      // the empty loop body never runs.
      while (PlayerProfileLookup.class.getSimpleName().length() << 4 != 32 && (PlayerProfileLookup.class.getModifiers() & 8) != 0) {
      }

      // Each entry is a length char followed by that many masked chars; the data comes in two groups with their own keys.
      String[] decoded = new String[8];
      // count is the next free slot in decoded. position starts at -1 because the loop increments
      // it before each read, and entryLength holds the length of the entry about to be read.
      int count = 0;
      String data = "";
      int dataLength = "".length();
      int entryLength = 4;
      int key = 49;
      boolean lastGroup = false;
      int position = -1;

      while (true) {
         ++position;
         if (dataLength > 0) {
         char[] chars = data.substring(position, position + entryLength).toCharArray();
         int index = 0;

         do {
            int mask;
            // The mask repeats every 7 chars of an entry. Each char is XORed with key ^ mask, and
            // the key differs per group: 49 for the first, 75 for the second.
            switch(index % 7) {
            case 0:
               mask = 105;
               break;
            case 1:
               mask = 67;
               break;
            case 2:
               mask = 14;
               break;
            case 3:
               mask = 65;
               break;
            case 4:
               mask = 71;
               break;
            case 5:
               mask = 2;
               break;
            default:
               mask = 26;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         } while (index < chars.length);

         // Each decoded entry fills the next slot in order, so entries keep the order they have in
         // the data. No more than 8 can be stored.
         decoded[count++] = new String(chars);
         }
         // Skipping the entry leaves position on the next length char. That char sets entryLength,
         // and the increment at the top of the loop steps past it.
         position += entryLength;
         if (position < dataLength) {
            entryLength = data.charAt(position);
         } else if (lastGroup) {
            break;
         } else {
            data = "";
            dataLength = "".length();
            entryLength = 63;
            position = -1;
            key = 75;
            lastGroup = true;
         }
      }

      // The decoded array becomes the table decryptString reads. The cache gets the same size, 8,
      // so every slot computed in decryptString must fall in 0..7.
      encodedStrings = decoded;
      decodedCache = new String[8];
   }
}
