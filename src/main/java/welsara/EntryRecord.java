package welsara;

import java.util.Arrays;
import java.util.Objects;

final class EntryRecord {
    protected transient int flags;
    protected transient int level;
    protected transient int count;
    protected transient int depth;
    protected transient int offset;
    protected transient int total;
    protected transient int amount;
    protected transient int ratio;
    protected transient long startTime;
    protected transient long endTime;
    protected transient long timestamp;
    protected transient int kind;
    protected transient int code;
    protected transient int limit;
    protected transient int variant;
    protected transient int unit;
    protected transient int mode;
    protected transient int bonus;
    protected transient int size;
    protected transient String name;
    protected transient String label;
    protected transient byte[][] data = null;
    private static final transient String[] encodedStrings;
    private static final transient String[] decodedCache;
    protected static transient String prefix = "";

    static {
        while (EntryRecord.class.getSimpleName().length() + 710 != 712 && (EntryRecord.class.getModifiers() & 8) != 0 && (EntryRecord.class.getModifiers() & 1) == 0) {
        }
        String[] buf = new String[22];
        int idx = 0;
        String stage = "";
        int stageLen = "".length();
        char step = '\u000f';
        int pos = -1;
        int salt = 76;
        boolean lastStage = false;

        for(;;) {
            if (stageLen > 0) {
            ++pos;
            String slice = stage.substring(pos, pos + step);
            char[] chars = slice.toCharArray();
            int at = 0;

            // XOR every char with the stage salt and a key that repeats every 7 positions
            do {
                int key;
                switch (at % 7) {
                    case 0:
                        key = 18;
                        break;
                    case 1:
                        key = 12;
                        break;
                    case 2:
                        key = 73;
                        break;
                    case 3:
                        key = 110;
                        break;
                    case 4:
                        key = 74;
                        break;
                    case 5:
                        key = 121;
                        break;
                    default:
                        key = 25;
                        break;
                }
                chars[at] = (char)(chars[at] ^ (salt ^ key));
                ++at;
            } while (at < chars.length);

            buf[idx++] = new String(chars);
            if ((pos += step) < stageLen) {
                step = stage.charAt(pos);
                continue;
            }
            }
            if (lastStage) {
                break;
            }
            stage = "";
            stageLen = "".length();
            step = '\u0012';
            pos = -1;
            salt = 121;
            lastStage = true;
        }

        encodedStrings = buf;
        decodedCache = new String[22];
        while (!EntryRecord.class.getName().startsWith("")) {
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString(22143, 19338, -15));
        builder.append(this.flags);
        builder.append(decodeString(21947, 28607, -221));
        builder.append(this.level);
        builder.append(decodeString(21825, -14276, -332));
        builder.append(this.count);
        builder.append(decodeString(21771, 24848, -376));
        builder.append(this.depth);
        builder.append(decodeString(21989, -20674, -160));
        builder.append(this.offset);
        builder.append(decodeString(21736, -16921, -415));
        builder.append(this.total);
        builder.append(decodeString(21913, 23527, -256));
        builder.append(this.amount);
        builder.append(decodeString(21776, 19317, -377));
        builder.append(this.ratio);
        builder.append(decodeString(21785, -10406, -361));
        builder.append(this.startTime);
        builder.append(decodeString(21661, -1837, -494));
        builder.append(this.endTime);
        builder.append(decodeString(22070, -7521, -84));
        builder.append(this.timestamp);
        builder.append(decodeString(21720, 26570, -451));
        FlowMarker[] markers = Flow.markers();
        builder.append(this.kind);
        builder.append(decodeString(21836, 19324, -316));
        builder.append(this.code);
        builder.append(decodeString(21931, 15388, -219));
        builder.append(this.limit);
        builder.append(decodeString(22012, 7823, -158));
        builder.append(this.variant);
        builder.append(decodeString(21958, 10020, -186));
        builder.append(this.unit);
        builder.append(decodeString(21885, -7745, -260));
        builder.append(this.mode);
        builder.append(decodeString(22102, -21609, -46));
        builder.append(this.bonus);
        builder.append(decodeString(22025, -25506, -149));
        builder.append(this.size);
        builder.append(decodeString(22157, 17027, -2));
        builder.append(this.name);
        builder.append(decodeString(21795, -15215, -361));
        builder.append(this.label);
        builder.append(decodeString(21755, 25844, -420));
        builder.append(Arrays.toString(this.data));
        builder.append("");
        String result = builder.toString();
        if (markers != null) {
            FlowMarker.setFlagged(!FlowMarker.isFlagged());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        FlowMarker[] markers = Flow.markers();
        if (markers == null && this.name == null) {
            return 0;
        }
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        FlowMarker[] markers = Flow.markers();
        Object subject = this;
        if (markers == null) {
            if (this == other) {
                return true;
            }
            subject = other;
        }
        if (subject == null) {
            return false;
        }
        Object candidate = this.getClass();
        if (markers == null) {
            if (candidate != other.getClass()) {
                return false;
            }
            candidate = other;
        }
        EntryRecord record = (EntryRecord)candidate;
        if (this.flags != record.flags) {
            return false;
        } else if (this.level != record.level) {
            return false;
        } else if (this.count != record.count) {
            return false;
        } else if (this.depth != record.depth) {
            return false;
        } else if (this.offset != record.offset) {
            return false;
        } else if (this.total != record.total) {
            return false;
        } else if (this.amount != record.amount) {
            return false;
        } else if (this.ratio != record.ratio) {
            return false;
        } else if (this.startTime != record.startTime) {
            return false;
        } else if (this.endTime != record.endTime) {
            return false;
        } else if (this.timestamp != record.timestamp) {
            return false;
        } else if (this.kind != record.kind) {
            return false;
        } else if (this.code != record.code) {
            return false;
        } else if (this.limit != record.limit) {
            return false;
        } else if (this.variant != record.variant) {
            return false;
        } else if (this.unit != record.unit) {
            return false;
        } else if (this.mode != record.mode) {
            return false;
        } else if (this.bonus != record.bonus) {
            return false;
        } else if (this.size != record.size) {
            return false;
        } else {
            return Objects.equals(this.name, record.name) && Objects.equals(this.label, record.label) && Arrays.deepEquals(this.data, record.data);
        }
    }

    // Decodes the string selected by the seeds once and caches it.
    private static final String decodeString(int seedMix, int seedStart, int seedDelta) {
        int mixedSeed = seedMix - seedDelta;
        int currentSeed = seedStart - seedDelta;
        int cacheIndex = (mixedSeed ^ 0x568b) & '\uffff';
        if (encodedStrings[cacheIndex] == null || encodedStrings[cacheIndex].isEmpty()) {
            return decodedCache[cacheIndex] = "";
        }
        if (decodedCache[cacheIndex] == null) {
            char[] payload = encodedStrings[cacheIndex].toCharArray();
            switch (payload[0] & 255) {
                case 0:
                    seedDelta = 60;
                    break;
                case 1:
                    seedDelta = 177;
                    break;
                case 2:
                    seedDelta = 159;
                    break;
                case 3:
                    seedDelta = 120;
                    break;
                case 4:
                    seedDelta = 110;
                    break;
                case 5:
                    seedDelta = 131;
                    break;
                case 6:
                    seedDelta = 132;
                    break;
                case 7:
                    seedDelta = 111;
                    break;
                case 8:
                    seedDelta = 26;
                    break;
                case 9:
                    seedDelta = 207;
                    break;
                case 10:
                    seedDelta = 196;
                    break;
                case 11:
                    seedDelta = 122;
                    break;
                case 12:
                    seedDelta = 232;
                    break;
                case 13:
                    seedDelta = 195;
                    break;
                case 14:
                    seedDelta = 112;
                    break;
                case 15:
                    seedDelta = 218;
                    break;
                case 16:
                    seedDelta = 137;
                    break;
                case 17:
                    seedDelta = 47;
                    break;
                case 18:
                    seedDelta = 71;
                    break;
                case 19:
                    seedDelta = 231;
                    break;
                case 20:
                    seedDelta = 221;
                    break;
                case 21:
                    seedDelta = 253;
                    break;
                case 22:
                    seedDelta = 28;
                    break;
                case 23:
                    seedDelta = 143;
                    break;
                case 24:
                    seedDelta = 138;
                    break;
                case 25:
                    seedDelta = 158;
                    break;
                case 26:
                    seedDelta = 141;
                    break;
                case 27:
                    seedDelta = 81;
                    break;
                case 28:
                    seedDelta = 1;
                    break;
                case 29:
                    seedDelta = 72;
                    break;
                case 30:
                    seedDelta = 84;
                    break;
                case 31:
                    seedDelta = 91;
                    break;
                case 32:
                    seedDelta = 142;
                    break;
                case 33:
                    seedDelta = 30;
                    break;
                case 34:
                    seedDelta = 175;
                    break;
                case 35:
                    seedDelta = 58;
                    break;
                case 36:
                    seedDelta = 244;
                    break;
                case 37:
                    seedDelta = 209;
                    break;
                case 38:
                    seedDelta = 34;
                    break;
                case 39:
                    seedDelta = 69;
                    break;
                case 40:
                    seedDelta = 180;
                    break;
                case 41:
                    seedDelta = 14;
                    break;
                case 42:
                    seedDelta = 22;
                    break;
                case 43:
                    seedDelta = 7;
                    break;
                case 44:
                    seedDelta = 144;
                    break;
                case 45:
                    seedDelta = 192;
                    break;
                case 46:
                    seedDelta = 0;
                    break;
                case 47:
                    seedDelta = 223;
                    break;
                case 48:
                    seedDelta = 194;
                    break;
                case 49:
                    seedDelta = 129;
                    break;
                case 50:
                    seedDelta = 63;
                    break;
                case 51:
                    seedDelta = 105;
                    break;
                case 52:
                    seedDelta = 193;
                    break;
                case 53:
                    seedDelta = 251;
                    break;
                case 54:
                    seedDelta = 217;
                    break;
                case 55:
                    seedDelta = 31;
                    break;
                case 56:
                    seedDelta = 229;
                    break;
                case 57:
                    seedDelta = 157;
                    break;
                case 58:
                    seedDelta = 169;
                    break;
                case 59:
                    seedDelta = 113;
                    break;
                case 60:
                    seedDelta = 83;
                    break;
                case 61:
                    seedDelta = 203;
                    break;
                case 62:
                    seedDelta = 94;
                    break;
                case 63:
                    seedDelta = 87;
                    break;
                case 64:
                    seedDelta = 222;
                    break;
                case 65:
                    seedDelta = 119;
                    break;
                case 66:
                    seedDelta = 242;
                    break;
                case 67:
                    seedDelta = 50;
                    break;
                case 68:
                    seedDelta = 124;
                    break;
                case 69:
                    seedDelta = 43;
                    break;
                case 70:
                    seedDelta = 225;
                    break;
                case 71:
                    seedDelta = 4;
                    break;
                case 72:
                    seedDelta = 79;
                    break;
                case 73:
                    seedDelta = 173;
                    break;
                case 74:
                    seedDelta = 13;
                    break;
                case 75:
                    seedDelta = 165;
                    break;
                case 76:
                    seedDelta = 152;
                    break;
                case 77:
                    seedDelta = 57;
                    break;
                case 78:
                    seedDelta = 206;
                    break;
                case 79:
                    seedDelta = 75;
                    break;
                case 80:
                    seedDelta = 98;
                    break;
                case 81:
                    seedDelta = 234;
                    break;
                case 82:
                    seedDelta = 201;
                    break;
                case 83:
                    seedDelta = 121;
                    break;
                case 84:
                    seedDelta = 21;
                    break;
                case 85:
                    seedDelta = 163;
                    break;
                case 86:
                    seedDelta = 48;
                    break;
                case 87:
                    seedDelta = 235;
                    break;
                case 88:
                    seedDelta = 95;
                    break;
                case 89:
                    seedDelta = 19;
                    break;
                case 90:
                    seedDelta = 148;
                    break;
                case 91:
                    seedDelta = 208;
                    break;
                case 92:
                    seedDelta = 135;
                    break;
                case 93:
                    seedDelta = 187;
                    break;
                case 94:
                    seedDelta = 128;
                    break;
                case 95:
                    seedDelta = 42;
                    break;
                case 96:
                    seedDelta = 241;
                    break;
                case 97:
                    seedDelta = 64;
                    break;
                case 98:
                    seedDelta = 5;
                    break;
                case 99:
                    seedDelta = 49;
                    break;
                case 100:
                    seedDelta = 61;
                    break;
                case 101:
                    seedDelta = 191;
                    break;
                case 102:
                    seedDelta = 238;
                    break;
                case 103:
                    seedDelta = 108;
                    break;
                case 104:
                    seedDelta = 123;
                    break;
                case 105:
                    seedDelta = 156;
                    break;
                case 106:
                    seedDelta = 182;
                    break;
                case 107:
                    seedDelta = 9;
                    break;
                case 108:
                    seedDelta = 127;
                    break;
                case 109:
                    seedDelta = 59;
                    break;
                case 110:
                    seedDelta = 126;
                    break;
                case 111:
                    seedDelta = 73;
                    break;
                case 112:
                    seedDelta = 227;
                    break;
                case 113:
                    seedDelta = 92;
                    break;
                case 114:
                    seedDelta = 15;
                    break;
                case 115:
                    seedDelta = 199;
                    break;
                case 116:
                    seedDelta = 12;
                    break;
                case 117:
                    seedDelta = 202;
                    break;
                case 118:
                    seedDelta = 239;
                    break;
                case 119:
                    seedDelta = 155;
                    break;
                case 120:
                    seedDelta = 212;
                    break;
                case 121:
                    seedDelta = 93;
                    break;
                case 122:
                    seedDelta = 136;
                    break;
                case 123:
                    seedDelta = 88;
                    break;
                case 124:
                    seedDelta = 197;
                    break;
                case 125:
                    seedDelta = 198;
                    break;
                case 126:
                    seedDelta = 243;
                    break;
                case 127:
                    seedDelta = 66;
                    break;
                case 128:
                    seedDelta = 236;
                    break;
                case 129:
                    seedDelta = 248;
                    break;
                case 130:
                    seedDelta = 18;
                    break;
                case 131:
                    seedDelta = 33;
                    break;
                case 132:
                    seedDelta = 27;
                    break;
                case 133:
                    seedDelta = 54;
                    break;
                case 134:
                    seedDelta = 168;
                    break;
                case 135:
                    seedDelta = 245;
                    break;
                case 136:
                    seedDelta = 226;
                    break;
                case 137:
                    seedDelta = 10;
                    break;
                case 138:
                    seedDelta = 161;
                    break;
                case 139:
                    seedDelta = 205;
                    break;
                case 140:
                    seedDelta = 233;
                    break;
                case 141:
                    seedDelta = 6;
                    break;
                case 142:
                    seedDelta = 109;
                    break;
                case 143:
                    seedDelta = 249;
                    break;
                case 144:
                    seedDelta = 11;
                    break;
                case 145:
                    seedDelta = 46;
                    break;
                case 146:
                    seedDelta = 53;
                    break;
                case 147:
                    seedDelta = 224;
                    break;
                case 148:
                    seedDelta = 172;
                    break;
                case 149:
                    seedDelta = 181;
                    break;
                case 150:
                    seedDelta = 41;
                    break;
                case 151:
                    seedDelta = 178;
                    break;
                case 152:
                    seedDelta = 210;
                    break;
                case 153:
                    seedDelta = 219;
                    break;
                case 154:
                    seedDelta = 40;
                    break;
                case 155:
                    seedDelta = 213;
                    break;
                case 156:
                    seedDelta = 103;
                    break;
                case 157:
                    seedDelta = 250;
                    break;
                case 158:
                    seedDelta = 2;
                    break;
                case 159:
                    seedDelta = 52;
                    break;
                case 160:
                    seedDelta = 116;
                    break;
                case 161:
                    seedDelta = 145;
                    break;
                case 162:
                    seedDelta = 101;
                    break;
                case 163:
                    seedDelta = 114;
                    break;
                case 164:
                    seedDelta = 20;
                    break;
                case 165:
                    seedDelta = 176;
                    break;
                case 166:
                    seedDelta = 254;
                    break;
                case 167:
                    seedDelta = 55;
                    break;
                case 168:
                    seedDelta = 106;
                    break;
                case 169:
                    seedDelta = 216;
                    break;
                case 170:
                    seedDelta = 174;
                    break;
                case 171:
                    seedDelta = 255;
                    break;
                case 172:
                    seedDelta = 200;
                    break;
                case 173:
                    seedDelta = 188;
                    break;
                case 174:
                    seedDelta = 51;
                    break;
                case 175:
                    seedDelta = 77;
                    break;
                case 176:
                    seedDelta = 32;
                    break;
                case 177:
                    seedDelta = 82;
                    break;
                case 178:
                    seedDelta = 162;
                    break;
                case 179:
                    seedDelta = 146;
                    break;
                case 180:
                    seedDelta = 97;
                    break;
                case 181:
                    seedDelta = 102;
                    break;
                case 182:
                    seedDelta = 237;
                    break;
                case 183:
                    seedDelta = 166;
                    break;
                case 184:
                    seedDelta = 70;
                    break;
                case 185:
                    seedDelta = 36;
                    break;
                case 186:
                    seedDelta = 151;
                    break;
                case 187:
                    seedDelta = 186;
                    break;
                case 188:
                    seedDelta = 115;
                    break;
                case 189:
                    seedDelta = 171;
                    break;
                case 190:
                    seedDelta = 23;
                    break;
                case 191:
                    seedDelta = 24;
                    break;
                case 192:
                    seedDelta = 246;
                    break;
                case 193:
                    seedDelta = 37;
                    break;
                case 194:
                    seedDelta = 3;
                    break;
                case 195:
                    seedDelta = 183;
                    break;
                case 196:
                    seedDelta = 147;
                    break;
                case 197:
                    seedDelta = 17;
                    break;
                case 198:
                    seedDelta = 65;
                    break;
                case 199:
                    seedDelta = 86;
                    break;
                case 200:
                    seedDelta = 220;
                    break;
                case 201:
                    seedDelta = 134;
                    break;
                case 202:
                    seedDelta = 228;
                    break;
                case 203:
                    seedDelta = 62;
                    break;
                case 204:
                    seedDelta = 29;
                    break;
                case 205:
                    seedDelta = 167;
                    break;
                case 206:
                    seedDelta = 56;
                    break;
                case 207:
                    seedDelta = 185;
                    break;
                case 208:
                    seedDelta = 140;
                    break;
                case 209:
                    seedDelta = 67;
                    break;
                case 210:
                    seedDelta = 38;
                    break;
                case 211:
                    seedDelta = 133;
                    break;
                case 212:
                    seedDelta = 8;
                    break;
                case 213:
                    seedDelta = 74;
                    break;
                case 214:
                    seedDelta = 154;
                    break;
                case 215:
                    seedDelta = 99;
                    break;
                case 216:
                    seedDelta = 80;
                    break;
                case 217:
                    seedDelta = 160;
                    break;
                case 218:
                    seedDelta = 130;
                    break;
                case 219:
                    seedDelta = 44;
                    break;
                case 220:
                    seedDelta = 100;
                    break;
                case 221:
                    seedDelta = 153;
                    break;
                case 222:
                    seedDelta = 25;
                    break;
                case 223:
                    seedDelta = 149;
                    break;
                case 224:
                    seedDelta = 118;
                    break;
                case 225:
                    seedDelta = 117;
                    break;
                case 226:
                    seedDelta = 214;
                    break;
                case 227:
                    seedDelta = 252;
                    break;
                case 228:
                    seedDelta = 170;
                    break;
                case 229:
                    seedDelta = 85;
                    break;
                case 230:
                    seedDelta = 125;
                    break;
                case 231:
                    seedDelta = 150;
                    break;
                case 232:
                    seedDelta = 89;
                    break;
                case 233:
                    seedDelta = 16;
                    break;
                case 234:
                    seedDelta = 104;
                    break;
                case 235:
                    seedDelta = 240;
                    break;
                case 236:
                    seedDelta = 39;
                    break;
                case 237:
                    seedDelta = 78;
                    break;
                case 238:
                    seedDelta = 164;
                    break;
                case 239:
                    seedDelta = 190;
                    break;
                case 240:
                    seedDelta = 215;
                    break;
                case 241:
                    seedDelta = 68;
                    break;
                case 242:
                    seedDelta = 230;
                    break;
                case 243:
                    seedDelta = 35;
                    break;
                case 244:
                    seedDelta = 107;
                    break;
                case 245:
                    seedDelta = 76;
                    break;
                case 246:
                    seedDelta = 204;
                    break;
                case 247:
                    seedDelta = 189;
                    break;
                case 248:
                    seedDelta = 45;
                    break;
                case 249:
                    seedDelta = 139;
                    break;
                case 250:
                    seedDelta = 184;
                    break;
                case 251:
                    seedDelta = 211;
                    break;
                case 252:
                    seedDelta = 90;
                    break;
                case 253:
                    seedDelta = 247;
                    break;
                case 254:
                    seedDelta = 179;
                    break;
                default:
                    seedDelta = 96;
            }

            int key = seedDelta;
            int primaryKey = (currentSeed & 255) - seedDelta;
            if (primaryKey < 0) {
                primaryKey += 256;
            }

            seedDelta = (currentSeed & '\uffff') >>> 8;
            int secondaryKey = seedDelta - key;
            if (secondaryKey < 0) {
                secondaryKey += 256;
            }

            int idx = 0;

            while(idx < payload.length) {
                if (idx % 2 == 0) {
                    payload[idx] = (char)(payload[idx] ^ primaryKey);
                    seedDelta = primaryKey >>> 3 | primaryKey << 5;
                    primaryKey = seedDelta ^ payload[idx];
                    primaryKey &= 255;
                } else {
                    payload[idx] = (char)(payload[idx] ^ secondaryKey);
                    seedDelta = secondaryKey >>> 3 | secondaryKey << 5;
                    secondaryKey = seedDelta ^ payload[idx];
                    secondaryKey &= 255;
                }

                ++idx;
            }

            decodedCache[cacheIndex] = (new String(payload)).intern();
        }

        return decodedCache[cacheIndex];
    }
}
