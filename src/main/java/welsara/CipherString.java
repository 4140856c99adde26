package welsara;

public final class CipherString implements CharSequence {
   private final transient String value;
   private static transient String key;
   private static final transient String[] encodedStrings;
   private static final transient String[] decodedCache;
   protected static transient String spareA = "";
   protected static transient String spareB = "";

   static {
      String[] temp = new String[26];
      int cachePos = 0;
      String string = "";
      int tokenCount = "".length();
      setKey(null);
      int readPos = '\u0007';
      int index = -1;
      // the table is stored as two blocks of length-prefixed chunks, each xor-ed with its own key
      boolean secondBlock = false;

      while (true) {
         if (tokenCount > 0) {
         ++index;
         String token = string.substring(index, index + readPos);
         char[] chunk = token.toCharArray();
         int xorKey = secondBlock ? 11 : 34;
         int i = 0;

         do {
            int mask;
            switch (i % 7) {
               case 0:
                  mask = 95;
                  break;
               case 1:
                  mask = 110;
                  break;
               case 2:
                  mask = 100;
                  break;
               case 3:
                  mask = 72;
                  break;
               case 4:
                  mask = 42;
                  break;
               case 5:
                  mask = 87;
                  break;
               default:
                  mask = 60;
                  break;
            }

            chunk[i] = (char) (chunk[i] ^ (xorKey ^ mask));
            i++;
         } while (i < chunk.length);

         temp[cachePos++] = new String(chunk);
         index += readPos;
         if (index < tokenCount) {
            readPos = string.charAt(index);
            continue;
         }
         }

         if (secondBlock) {
            break;
         }

         string = "";
         tokenCount = "".length();
         readPos = 5;
         index = -1;
         secondBlock = true;
      }

      encodedStrings = temp;
      decodedCache = new String[26];
   }

   private CipherString(String value) {
      this.value = value;
   }

   public final int size() {
      return lengthOf(this.value);
   }

   @Override
   public final int length() {
      return this.size();
   }

   public final char charAtIndex(int index) {
      return charOf(this.value, index);
   }

   @Override
   public final char charAt(int index) {
      return this.charAtIndex(index);
   }

   @Override
   public final CharSequence subSequence(int fromIndex, int toIndex) {
      return subSequenceOf(this.value, fromIndex, toIndex);
   }

   @Override
   public final String toString() {
      return decode(this.value);
   }

   public static final int lengthOf(String text) {
      return text.length();
   }

   public static final char charOf(String text, int index) {
      return text.charAt(index);
   }

   public static final CharSequence subSequenceOf(String text, int fromIndex, int toIndex) {
      return text.subSequence(fromIndex, toIndex);
   }

   public static final String decode(String value) {
      String currentKey = getKey();
      String raw = value;
      try {
         // once a key is set the value is returned untouched
         if (currentKey != null) {
            return raw;
         }

         if (!StringHelpers.contains(raw, '{', false, 2, null)) {
            return raw;
         }
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }

      String mode = ServiceRegistry.instance.get().getPluginByClass(Settings.class).getSettings().getMode();
      String open = "";
      String close = "";
      boolean matches;
      try {
         matches = ObjectUtils.areEqual(mode, lookup(23092, -30837, 50));
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }

      if (matches) {
         open = lookup(23088, -28716, 49);
         close = lookup(23102, 19151, 33);
      }

      String replaced = StringUtils.replace(StringUtils.replace(raw, lookup(23049, 23111, 19), open), lookup(23062, -32084, 24), close);
      String target = lookup(23099, -5094, 55);
      try {
         matches = ObjectUtils.areEqual(mode, lookup(23065, -448, 26));
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }

      String replacement;
      if (matches) {
         replacement = lookup(23067, -7171, 25);
      } else {
         replacement = lookup(23076, -17781, 51);
      }

      return StringUtils.replace(replaced, target, replacement);
   }

   public static final boolean startsWithMarker(String text) {
      return StringHelpers.startsWith(text, lookup(23077, -11003, 62), false, 2, null);
   }

   public static final boolean isFlagged(String text) {
      String currentKey = getKey();
      try {
         boolean matches = StringHelpers.startsWith(text, lookup(23102, -2163, 35), false, 2, null);
         if (currentKey != null) {
            return matches;
         }

         if (matches) {
            return true;
         }

         matches = StringHelpers.startsWith(text, lookup(23108, 1198, 64), false, 2, null);
         if (currentKey != null) {
            return matches;
         }

         if (matches) {
            return true;
         }

         matches = StringHelpers.startsWith(text, lookup(23045, 19154, 28), false, 2, null);
         if (currentKey != null) {
            return matches;
         }

         if (matches) {
            return true;
         }

         matches = StringHelpers.startsWith(text, lookup(23054, 20266, 1), false, 2, null);
         if (currentKey != null) {
            return matches;
         }

         if (matches) {
            return true;
         }

         matches = StringHelpers.startsWith(text, lookup(23085, -19684, 39), false, 2, null);
         if (currentKey != null) {
            return matches;
         }

         if (matches) {
            return true;
         }

         return false;
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }
   }

   public static final String decodeWith(String sender, CharSequence reason) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{sender, reason};
      for (CharSequence part : parts) {
         // validation is skipped once a key has been set
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23091, 23328, 47).toString());
         }
      }

      return identity(new StringBuilder().append(decode(sender)).append(lookup(23080, -8282, 47)).append(reason).toString());
   }

   public static final String decodeWrapped(String open, CharSequence value) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{open, value};
      for (CharSequence part : parts) {
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23041, 23314, 29).toString());
         }
      }

      if (currentKey == null) {
         checkDelimiters(open, value);
      }

      return identity(new StringBuilder().append(decode(open)).append(lookup(23066, 30242, 18)).append(value)
            .append(lookup(23052, -17561, 20)).toString());
   }

   public static final String decodeSeparated(String base, CharSequence suffix) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{base, suffix};
      for (CharSequence part : parts) {
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23097, 23338, 37).toString());
         }
      }

      if (currentKey == null) {
         checkHasEquals(base, suffix);
      }

      return identity(new StringBuilder().append(decode(base)).append(lookup(23068, -26128, 10)).append(suffix).toString());
   }

   public static final String decodeTagged(String prefix, CharSequence value) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{prefix, value};
      for (CharSequence part : parts) {
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23077, 23350, 57).toString());
         }
      }

      if (currentKey == null) {
         checkHasSpace(prefix, value);
      }

      return identity(new StringBuilder().append(decode(prefix)).append(lookup(23088, -4188, 46)).append(value).toString());
   }

   public static final String decodeSuffixed(String prefix, CharSequence suffix) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{prefix, suffix};
      for (CharSequence part : parts) {
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23040, 23315, 28).toString());
         }
      }

      if (currentKey == null) {
         checkDelimiters(prefix, suffix);
      }

      return identity(new StringBuilder().append(decode(prefix)).append(lookup(23045, 31101, 8)).append(suffix).toString());
   }

   public static final String decodeChecked(String context, CharSequence key) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{context, key};
      for (CharSequence part : parts) {
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23099, 23336, 39).toString());
         }
      }

      if (currentKey == null) {
         checkDelimiters(context, key);
      }

      try {
         String tempValue = identity(new StringBuilder().append(decode(context)).append(lookup(23041, 28043, 4)).append(key)
               .append(lookup(23093, -26525, 62)).toString());
         if (!ServiceRegistry.isReady()) {
            setKey(lookup(23081, 13860, 41));
         }

         return tempValue;
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }
   }

   public static final String decodeWithNumber(String prefix, long number) {
      String currentKey = getKey();
      CharSequence[] parts = new CharSequence[]{prefix};
      for (CharSequence part : parts) {
         if (currentKey != null) {
            break;
         }

         boolean notEmpty;
         try {
            notEmpty = part.length() > 0;
         } catch (IllegalArgumentException e) {
            ExceptionHook.onCaught();
            throw unwrap(e);
         }

         if (!notEmpty) {
            throw new IllegalArgumentException(lookup(23053, 23326, 17).toString());
         }
      }

      return identity(decode(prefix) + lookup(23092, 18838, 61) + number);
   }

   public static final void checkDelimiters(String s, CharSequence suffix) {
      String currentKey = getKey();
      boolean valid;
      try {
         valid = StringHelpers.contains(suffix, ' ', false, 2, null);
         if (currentKey == null) {
            valid = !(valid
                  || StringHelpers.contains(suffix, '=', false, 2, null)
                  || StringHelpers.contains(suffix, '>', false, 2, null)
                  || StringHelpers.contains(suffix, '<', false, 2, null)
                  || StringHelpers.contains(suffix, ',', false, 2, null));
         }
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }

      if (currentKey == null && valid) {
         return;
      }

      throw new IllegalArgumentException(lookup(23059, 23296, 15).toString());
   }

   public static final void checkHasSpace(String s, CharSequence suffix) {
      String currentKey = getKey();
      boolean found = StringHelpers.contains(suffix, ' ', false, 2, null);
      if (currentKey == null && found) {
         return;
      }

      throw new IllegalArgumentException(lookup(23095, 23332, 43).toString());
   }

   public static final void checkHasEquals(String s, CharSequence suffix) {
      boolean found = StringHelpers.contains(suffix, '=', false, 2, null);
      String currentKey = getKey();
      if (currentKey == null && found) {
         return;
      }

      throw new IllegalArgumentException(lookup(23084, 23359, 48).toString());
   }

   public static final String identity(String text) {
      return text;
   }

   public static final CipherString wrap(String value) {
      return new CipherString(value);
   }

   public static final int hashOf(String text) {
      return text != null ? text.hashCode() : 0;
   }

   public static final boolean equalsValue(String text, Object other) {
      String currentKey = getKey();
      boolean matches = other instanceof CipherString;
      if (currentKey != null) {
         return matches;
      }

      if (!matches) {
         return false;
      }

      String otherValue = ((CipherString) other).getValue();
      try {
         matches = ObjectUtils.areEqual(text, otherValue);
      } catch (IllegalArgumentException e) {
         ExceptionHook.onCaught();
         throw unwrap(e);
      }

      return matches;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      return hashOf(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      return equalsValue(this.value, other);
   }

   public static final void setKey(String key) {
      CipherString.key = key;
   }

   public static final String getKey() {
      return key;
   }

   private static final IllegalArgumentException unwrap(IllegalArgumentException e) {
      return e;
   }

   private static final String lookup(int seq, int mask, int rid) {
      int idx = seq ^ rid;
      int maskKey = mask ^ rid;
      int slot = (idx ^ 0x5a0e) & 0xffff;
      if (encodedStrings[slot] == null || encodedStrings[slot].isEmpty()) {
         return decodedCache[slot] = "";
      }
      if (decodedCache[slot] == null) {
         char[] raw = encodedStrings[slot].toCharArray();
         int shift;
         switch (raw[0] & 255) {
            case 0:
               shift = 4;
               break;
            case 1:
               shift = 136;
               break;
            case 2:
               shift = 232;
               break;
            case 3:
               shift = 217;
               break;
            case 4:
               shift = 109;
               break;
            case 5:
               shift = 80;
               break;
            case 6:
               shift = 60;
               break;
            case 7:
               shift = 241;
               break;
            case 8:
               shift = 125;
               break;
            case 9:
               shift = 182;
               break;
            case 10:
               shift = 6;
               break;
            case 11:
               shift = 201;
               break;
            case 12:
               shift = 240;
               break;
            case 13:
               shift = 161;
               break;
            case 14:
               shift = 200;
               break;
            case 15:
               shift = 16;
               break;
            case 16:
               shift = 108;
               break;
            case 17:
               shift = 195;
               break;
            case 18:
               shift = 79;
               break;
            case 19:
               shift = 29;
               break;
            case 20:
               shift = 119;
               break;
            case 21:
               shift = 120;
               break;
            case 22:
               shift = 122;
               break;
            case 23:
               shift = 185;
               break;
            case 24:
               shift = 51;
               break;
            case 25:
               shift = 87;
               break;
            case 26:
               shift = 138;
               break;
            case 27:
               shift = 172;
               break;
            case 28:
               shift = 32;
               break;
            case 29:
               shift = 90;
               break;
            case 30:
               shift = 251;
               break;
            case 31:
               shift = 193;
               break;
            case 32:
               shift = 255;
               break;
            case 33:
               shift = 93;
               break;
            case 34:
               shift = 11;
               break;
            case 35:
               shift = 189;
               break;
            case 36:
               shift = 92;
               break;
            case 37:
               shift = 12;
               break;
            case 38:
               shift = 101;
               break;
            case 39:
               shift = 229;
               break;
            case 40:
               shift = 47;
               break;
            case 41:
               shift = 218;
               break;
            case 42:
               shift = 254;
               break;
            case 43:
               shift = 5;
               break;
            case 44:
               shift = 168;
               break;
            case 45:
               shift = 214;
               break;
            case 46:
               shift = 50;
               break;
            case 47:
               shift = 213;
               break;
            case 48:
               shift = 166;
               break;
            case 49:
               shift = 112;
               break;
            case 50:
               shift = 164;
               break;
            case 51:
               shift = 157;
               break;
            case 52:
               shift = 207;
               break;
            case 53:
               shift = 226;
               break;
            case 54:
               shift = 142;
               break;
            case 55:
               shift = 8;
               break;
            case 56:
               shift = 128;
               break;
            case 57:
               shift = 105;
               break;
            case 58:
               shift = 28;
               break;
            case 59:
               shift = 55;
               break;
            case 60:
               shift = 110;
               break;
            case 61:
               shift = 233;
               break;
            case 62:
               shift = 186;
               break;
            case 63:
               shift = 184;
               break;
            case 64:
               shift = 20;
               break;
            case 65:
               shift = 140;
               break;
            case 66:
               shift = 14;
               break;
            case 67:
               shift = 45;
               break;
            case 68:
               shift = 223;
               break;
            case 69:
               shift = 35;
               break;
            case 70:
               shift = 66;
               break;
            case 71:
               shift = 246;
               break;
            case 72:
               shift = 58;
               break;
            case 73:
               shift = 72;
               break;
            case 74:
               shift = 65;
               break;
            case 75:
               shift = 224;
               break;
            case 76:
               shift = 132;
               break;
            case 77:
               shift = 126;
               break;
            case 78:
               shift = 78;
               break;
            case 79:
               shift = 162;
               break;
            case 80:
               shift = 137;
               break;
            case 81:
               shift = 81;
               break;
            case 82:
               shift = 135;
               break;
            case 83:
               shift = 153;
               break;
            case 84:
               shift = 250;
               break;
            case 85:
               shift = 33;
               break;
            case 86:
               shift = 145;
               break;
            case 87:
               shift = 158;
               break;
            case 88:
               shift = 150;
               break;
            case 89:
               shift = 204;
               break;
            case 90:
               shift = 175;
               break;
            case 91:
               shift = 242;
               break;
            case 92:
               shift = 13;
               break;
            case 93:
               shift = 225;
               break;
            case 94:
               shift = 124;
               break;
            case 95:
               shift = 179;
               break;
            case 96:
               shift = 31;
               break;
            case 97:
               shift = 37;
               break;
            case 98:
               shift = 26;
               break;
            case 99:
               shift = 148;
               break;
            case 100:
               shift = 42;
               break;
            case 101:
               shift = 67;
               break;
            case 102:
               shift = 187;
               break;
            case 103:
               shift = 30;
               break;
            case 104:
               shift = 9;
               break;
            case 105:
               shift = 209;
               break;
            case 106:
               shift = 143;
               break;
            case 107:
               shift = 75;
               break;
            case 108:
               shift = 198;
               break;
            case 109:
               shift = 70;
               break;
            case 110:
               shift = 99;
               break;
            case 111:
               shift = 61;
               break;
            case 112:
               shift = 98;
               break;
            case 113:
               shift = 160;
               break;
            case 114:
               shift = 19;
               break;
            case 115:
               shift = 121;
               break;
            case 116:
               shift = 180;
               break;
            case 117:
               shift = 62;
               break;
            case 118:
               shift = 10;
               break;
            case 119:
               shift = 173;
               break;
            case 120:
               shift = 118;
               break;
            case 121:
               shift = 130;
               break;
            case 122:
               shift = 147;
               break;
            case 123:
               shift = 215;
               break;
            case 124:
               shift = 46;
               break;
            case 125:
               shift = 178;
               break;
            case 126:
               shift = 146;
               break;
            case 127:
               shift = 199;
               break;
            case 128:
               shift = 94;
               break;
            case 129:
               shift = 89;
               break;
            case 130:
               shift = 91;
               break;
            case 131:
               shift = 227;
               break;
            case 132:
               shift = 40;
               break;
            case 133:
               shift = 25;
               break;
            case 134:
               shift = 53;
               break;
            case 135:
               shift = 84;
               break;
            case 136:
               shift = 86;
               break;
            case 137:
               shift = 134;
               break;
            case 138:
               shift = 127;
               break;
            case 139:
               shift = 222;
               break;
            case 140:
               shift = 21;
               break;
            case 141:
               shift = 76;
               break;
            case 142:
               shift = 159;
               break;
            case 143:
               shift = 174;
               break;
            case 144:
               shift = 183;
               break;
            case 145:
               shift = 177;
               break;
            case 146:
               shift = 106;
               break;
            case 147:
               shift = 219;
               break;
            case 148:
               shift = 208;
               break;
            case 149:
               shift = 48;
               break;
            case 150:
               shift = 104;
               break;
            case 151:
               shift = 3;
               break;
            case 152:
               shift = 54;
               break;
            case 153:
               shift = 154;
               break;
            case 154:
               shift = 156;
               break;
            case 155:
               shift = 2;
               break;
            case 156:
               shift = 216;
               break;
            case 157:
               shift = 123;
               break;
            case 158:
               shift = 243;
               break;
            case 159:
               shift = 22;
               break;
            case 160:
               shift = 74;
               break;
            case 161:
               shift = 190;
               break;
            case 162:
               shift = 202;
               break;
            case 163:
               shift = 234;
               break;
            case 164:
               shift = 115;
               break;
            case 165:
               shift = 191;
               break;
            case 166:
               shift = 252;
               break;
            case 167:
               shift = 203;
               break;
            case 168:
               shift = 244;
               break;
            case 169:
               shift = 71;
               break;
            case 170:
               shift = 52;
               break;
            case 171:
               shift = 141;
               break;
            case 172:
               shift = 131;
               break;
            case 173:
               shift = 88;
               break;
            case 174:
               shift = 49;
               break;
            case 175:
               shift = 36;
               break;
            case 176:
               shift = 194;
               break;
            case 177:
               shift = 82;
               break;
            case 178:
               shift = 169;
               break;
            case 179:
               shift = 43;
               break;
            case 180:
               shift = 96;
               break;
            case 181:
               shift = 155;
               break;
            case 182:
               shift = 163;
               break;
            case 183:
               shift = 249;
               break;
            case 184:
               shift = 247;
               break;
            case 185:
               shift = 107;
               break;
            case 186:
               shift = 188;
               break;
            case 187:
               shift = 221;
               break;
            case 188:
               shift = 237;
               break;
            case 189:
               shift = 253;
               break;
            case 190:
               shift = 220;
               break;
            case 191:
               shift = 192;
               break;
            case 192:
               shift = 77;
               break;
            case 193:
               shift = 171;
               break;
            case 194:
               shift = 235;
               break;
            case 195:
               shift = 34;
               break;
            case 196:
               shift = 212;
               break;
            case 197:
               shift = 69;
               break;
            case 198:
               shift = 59;
               break;
            case 199:
               shift = 151;
               break;
            case 200:
               shift = 111;
               break;
            case 201:
               shift = 73;
               break;
            case 202:
               shift = 44;
               break;
            case 203:
               shift = 102;
               break;
            case 204:
               shift = 230;
               break;
            case 205:
               shift = 0;
               break;
            case 206:
               shift = 176;
               break;
            case 207:
               shift = 97;
               break;
            case 208:
               shift = 17;
               break;
            case 209:
               shift = 117;
               break;
            case 210:
               shift = 152;
               break;
            case 211:
               shift = 63;
               break;
            case 212:
               shift = 7;
               break;
            case 213:
               shift = 238;
               break;
            case 214:
               shift = 170;
               break;
            case 215:
               shift = 113;
               break;
            case 216:
               shift = 56;
               break;
            case 217:
               shift = 196;
               break;
            case 218:
               shift = 197;
               break;
            case 219:
               shift = 15;
               break;
            case 220:
               shift = 205;
               break;
            case 221:
               shift = 103;
               break;
            case 222:
               shift = 18;
               break;
            case 223:
               shift = 116;
               break;
            case 224:
               shift = 231;
               break;
            case 225:
               shift = 24;
               break;
            case 226:
               shift = 83;
               break;
            case 227:
               shift = 27;
               break;
            case 228:
               shift = 1;
               break;
            case 229:
               shift = 64;
               break;
            case 230:
               shift = 149;
               break;
            case 231:
               shift = 100;
               break;
            case 232:
               shift = 245;
               break;
            case 233:
               shift = 129;
               break;
            case 234:
               shift = 68;
               break;
            case 235:
               shift = 144;
               break;
            case 236:
               shift = 139;
               break;
            case 237:
               shift = 181;
               break;
            case 238:
               shift = 239;
               break;
            case 239:
               shift = 248;
               break;
            case 240:
               shift = 133;
               break;
            case 241:
               shift = 114;
               break;
            case 242:
               shift = 206;
               break;
            case 243:
               shift = 95;
               break;
            case 244:
               shift = 165;
               break;
            case 245:
               shift = 23;
               break;
            case 246:
               shift = 39;
               break;
            case 247:
               shift = 236;
               break;
            case 248:
               shift = 85;
               break;
            case 249:
               shift = 167;
               break;
            case 250:
               shift = 228;
               break;
            case 251:
               shift = 210;
               break;
            case 252:
               shift = 41;
               break;
            case 253:
               shift = 38;
               break;
            case 254:
               shift = 211;
               break;
            default:
               shift = 57;
               break;
         }

         int key = (maskKey & 255) - shift;
         if (key < 0) {
            key += 256;
         }

         int salt = ((maskKey & 0xffff) >>> 8) - shift;
         if (salt < 0) {
            salt += 256;
         }

         // even positions use the low byte, odd positions the high byte; both roll with the decoded chars
         for (int i = 0; i < raw.length; ++i) {
            if (i % 2 == 0) {
               raw[i] = (char) (raw[i] ^ key);
               key = ((key >>> 3 | key << 5) ^ raw[i]) & 255;
            } else {
               raw[i] = (char) (raw[i] ^ salt);
               salt = ((salt >>> 3 | salt << 5) ^ raw[i]) & 255;
            }
         }

         decodedCache[slot] = new String(raw).intern();
      }

      return decodedCache[slot];
   }
}
