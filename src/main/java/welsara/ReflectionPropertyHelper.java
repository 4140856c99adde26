package welsara;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ReflectionPropertyHelper
{
    private static final transient Pattern getterNamePattern;
    private static final transient LiteLogger log;
    private static final transient String[] encodedStrings;
    private static final transient String[] decodedStrings;
    protected static transient String spareStringOne = "";
    protected static transient String spareStringTwo = "";
    
    public ReflectionPropertyHelper() {
        super();
    }
    
    public static final Properties copyProperties(final Properties properties) {
        final Properties newProperties = new Properties();
        for (final Map.Entry entry : properties.entrySet()) {
            newProperties.setProperty(entry.getKey().toString(), entry.getValue().toString());
        }
        return newProperties;
    }
    
    public static final Object invokeGetter(final String propertyName, final Object target) {
        Object result = null;
        try {
            result = target.getClass().getMethod(decodeString(3160, 30417, -464) + propertyName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propertyName.substring(1), (Class<?>[])new Class[0]).invoke(target, new Object[0]);
        }
        catch (Exception ex) {
            try {
                result = target.getClass().getMethod(decodeString(3482, 27733, -144) + propertyName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propertyName.substring(1), (Class<?>[])new Class[0]).invoke(target, new Object[0]);
            }
            catch (Exception ignored) {}
        }
        return result;
    }
    
    public static final Set getPropertyNames(final Class target) {
        final HashSet props = new HashSet();
        final Matcher matcher = ReflectionPropertyHelper.getterNamePattern.matcher("");
        for (final Method method : target.getMethods()) {
            final String name = method.getName();
            try {
                if (method.getParameterTypes().length != 0 || !matcher.reset(name).matches()) {
                    continue;
                }
            }
            catch (RuntimeException e) {
                Diagnostics.onException();
                throw (RuntimeException)wrapException(e);
            }
            String prop = name.replaceFirst(decodeString(3222, -17584, -407), "");
            try {
                try {
                    if (target.getMethod(decodeString(3288, 8263, -343) + prop, method.getReturnType()) == null) {
                        continue;
                    }
                }
                catch (Exception ex) {
                    Diagnostics.onException();
                    throw wrapException(ex);
                }
                prop = Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
                props.add(prop);
            }
            catch (Exception ignored) {
                // only getters with a matching setter count; others are skipped
                Diagnostics.onException();
            }
        }
        return props;
    }
    
    public static final void applyProperties(final Object target, final Properties properties) {
        if (target == null || properties == null) {
            return;
        }
        final List methods = Arrays.asList(target.getClass().getMethods());
        for (final Map.Entry entry : properties.entrySet()) {
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            try {
                if (target instanceof NestedPropertyTarget) {
                    if (key.toString().startsWith(decodeString(3433, 16256, -195))) {
                        ((NestedPropertyTarget)target).addNestedProperty(key.toString().substring(decodeString(3155, 15978, -473).length()), value);
                        continue;
                    }
                }
            }
            catch (RuntimeException e) {
                Diagnostics.onException();
                throw (RuntimeException)wrapException(e);
            }
            invokeSetter(target, key.toString(), value, methods);
        }
    }
    
    private static final void invokeSetter(final Object target, final String propName, final Object propValue, final List methods) {
        final String setterName = decodeString(3439, 8414, -192) + propName.substring(0, 1).toUpperCase(Locale.ENGLISH) + propName.substring(1);
        Method setterMethod = null;
        try {
            for (final Method method : (List<Method>)methods) {
                if (method.getName().equals(setterName) && method.getParameterTypes().length == 1) {
                    setterMethod = method;
                    break;
                }
            }
            if (setterMethod == null) {
                final String setterNameUpper = decodeString(3360, 8335, -271) + propName.toUpperCase(Locale.ENGLISH);
                for (final Method candidate : (List<Method>)methods) {
                    if (candidate.getName().equals(setterNameUpper) && candidate.getParameterTypes().length == 1) {
                        setterMethod = candidate;
                        break;
                    }
                }
            }
        }
        catch (RuntimeException e) {
            Diagnostics.onException();
            throw (RuntimeException)wrapException(e);
        }
        try {
            if (setterMethod == null) {
                log.severef(decodeString(3599, 4921, -31), propName, target.getClass());
                throw new RuntimeException(String.format(decodeString(3597, 4919, -33), propName, target.getClass()));
            }
        }
        catch (RuntimeException ex) {
            Diagnostics.onException();
            throw (RuntimeException)wrapException(ex);
        }
        try {
            final Class paramType = setterMethod.getParameterTypes()[0];
            if (paramType == Integer.TYPE || paramType == Integer.class) {
                setterMethod.invoke(target, Integer.parseInt(propValue.toString()));
            }
            else if (paramType == Long.TYPE || paramType == Long.class) {
                setterMethod.invoke(target, Long.parseLong(propValue.toString()));
            }
            else if (paramType == Boolean.TYPE || paramType == Boolean.class) {
                setterMethod.invoke(target, Boolean.parseBoolean(propValue.toString()));
            }
            else if (paramType == String.class) {
                setterMethod.invoke(target, propValue.toString());
            }
            else {
                setterMethod.invoke(target, propValue);
            }
        }
        catch (Exception e) {
            Diagnostics.onException();
            log.severef(decodeString(3471, -15011, -154), propName, target.getClass(), e);
            throw new RuntimeException(e);
        }
    }
    
    private static final Exception wrapException(final Exception ex) {
        return ex;
    }
    
    private static final String decodeString(final int indexSeed, final int keySeed, final int offset) {
        final int i = (indexSeed - offset ^ 0xE2F) & 0xFFFF;
        if (ReflectionPropertyHelper.encodedStrings[i] == null || ReflectionPropertyHelper.encodedStrings[i].isEmpty()) {
            return ReflectionPropertyHelper.decodedStrings[i] = "";
        }
        final int key = keySeed - offset;
        if (ReflectionPropertyHelper.decodedStrings[i] == null) {
            final char[] cs = ReflectionPropertyHelper.encodedStrings[i].toCharArray();
            int keyAdd;
            switch (cs[0] & 0xFF) {
                case 0: { keyAdd = 120; break; }
                case 1: { keyAdd = 104; break; }
                case 2: { keyAdd = 74; break; }
                case 3: { keyAdd = 15; break; }
                case 4: { keyAdd = 126; break; }
                case 5: { keyAdd = 250; break; }
                case 6: { keyAdd = 55; break; }
                case 7: { keyAdd = 91; break; }
                case 8: { keyAdd = 170; break; }
                case 9: { keyAdd = 176; break; }
                case 10: { keyAdd = 138; break; }
                case 11: { keyAdd = 94; break; }
                case 12: { keyAdd = 8; break; }
                case 13: { keyAdd = 61; break; }
                case 14: { keyAdd = 150; break; }
                case 15: { keyAdd = 97; break; }
                case 16: { keyAdd = 6; break; }
                case 17: { keyAdd = 130; break; }
                case 18: { keyAdd = 229; break; }
                case 19: { keyAdd = 201; break; }
                case 20: { keyAdd = 213; break; }
                case 21: { keyAdd = 119; break; }
                case 22: { keyAdd = 81; break; }
                case 23: { keyAdd = 183; break; }
                case 24: { keyAdd = 251; break; }
                case 25: { keyAdd = 19; break; }
                case 26: { keyAdd = 34; break; }
                case 27: { keyAdd = 113; break; }
                case 28: { keyAdd = 238; break; }
                case 29: { keyAdd = 241; break; }
                case 30: { keyAdd = 52; break; }
                case 31: { keyAdd = 100; break; }
                case 32: { keyAdd = 30; break; }
                case 33: { keyAdd = 159; break; }
                case 34: { keyAdd = 157; break; }
                case 35: { keyAdd = 222; break; }
                case 36: { keyAdd = 32; break; }
                case 37: { keyAdd = 164; break; }
                case 38: { keyAdd = 167; break; }
                case 39: { keyAdd = 225; break; }
                case 40: { keyAdd = 175; break; }
                case 41: { keyAdd = 218; break; }
                case 42: { keyAdd = 145; break; }
                case 43: { keyAdd = 37; break; }
                case 44: { keyAdd = 64; break; }
                case 45: { keyAdd = 179; break; }
                case 46: { keyAdd = 65; break; }
                case 47: { keyAdd = 217; break; }
                case 48: { keyAdd = 226; break; }
                case 49: { keyAdd = 184; break; }
                case 50: { keyAdd = 27; break; }
                case 51: { keyAdd = 134; break; }
                case 52: { keyAdd = 69; break; }
                case 53: { keyAdd = 41; break; }
                case 54: { keyAdd = 189; break; }
                case 55: { keyAdd = 51; break; }
                case 56: { keyAdd = 116; break; }
                case 57: { keyAdd = 253; break; }
                case 58: { keyAdd = 12; break; }
                case 59: { keyAdd = 209; break; }
                case 60: { keyAdd = 207; break; }
                case 61: { keyAdd = 24; break; }
                case 62: { keyAdd = 99; break; }
                case 63: { keyAdd = 214; break; }
                case 64: { keyAdd = 192; break; }
                case 65: { keyAdd = 110; break; }
                case 66: { keyAdd = 62; break; }
                case 67: { keyAdd = 90; break; }
                case 68: { keyAdd = 144; break; }
                case 69: { keyAdd = 89; break; }
                case 70: { keyAdd = 224; break; }
                case 71: { keyAdd = 220; break; }
                case 72: { keyAdd = 223; break; }
                case 73: { keyAdd = 163; break; }
                case 74: { keyAdd = 146; break; }
                case 75: { keyAdd = 173; break; }
                case 76: { keyAdd = 106; break; }
                case 77: { keyAdd = 3; break; }
                case 78: { keyAdd = 219; break; }
                case 79: { keyAdd = 43; break; }
                case 80: { keyAdd = 111; break; }
                case 81: { keyAdd = 199; break; }
                case 82: { keyAdd = 210; break; }
                case 83: { keyAdd = 190; break; }
                case 84: { keyAdd = 17; break; }
                case 85: { keyAdd = 108; break; }
                case 86: { keyAdd = 87; break; }
                case 87: { keyAdd = 50; break; }
                case 88: { keyAdd = 98; break; }
                case 89: { keyAdd = 228; break; }
                case 90: { keyAdd = 136; break; }
                case 91: { keyAdd = 16; break; }
                case 92: { keyAdd = 88; break; }
                case 93: { keyAdd = 78; break; }
                case 94: { keyAdd = 149; break; }
                case 95: { keyAdd = 56; break; }
                case 96: { keyAdd = 245; break; }
                case 97: { keyAdd = 40; break; }
                case 98: { keyAdd = 1; break; }
                case 99: { keyAdd = 233; break; }
                case 100: { keyAdd = 193; break; }
                case 101: { keyAdd = 151; break; }
                case 102: { keyAdd = 171; break; }
                case 103: { keyAdd = 142; break; }
                case 104: { keyAdd = 247; break; }
                case 105: { keyAdd = 200; break; }
                case 106: { keyAdd = 234; break; }
                case 107: { keyAdd = 139; break; }
                case 108: { keyAdd = 174; break; }
                case 109: { keyAdd = 26; break; }
                case 110: { keyAdd = 28; break; }
                case 111: { keyAdd = 18; break; }
                case 112: { keyAdd = 186; break; }
                case 113: { keyAdd = 195; break; }
                case 114: { keyAdd = 153; break; }
                case 115: { keyAdd = 131; break; }
                case 116: { keyAdd = 188; break; }
                case 117: { keyAdd = 123; break; }
                case 118: { keyAdd = 124; break; }
                case 119: { keyAdd = 168; break; }
                case 120: { keyAdd = 79; break; }
                case 121: { keyAdd = 206; break; }
                case 122: { keyAdd = 211; break; }
                case 123: { keyAdd = 248; break; }
                case 124: { keyAdd = 66; break; }
                case 125: { keyAdd = 198; break; }
                case 126: { keyAdd = 53; break; }
                case 127: { keyAdd = 22; break; }
                case 128: { keyAdd = 197; break; }
                case 129: { keyAdd = 137; break; }
                case 130: { keyAdd = 118; break; }
                case 131: { keyAdd = 36; break; }
                case 132: { keyAdd = 68; break; }
                case 133: { keyAdd = 83; break; }
                case 134: { keyAdd = 112; break; }
                case 135: { keyAdd = 11; break; }
                case 136: { keyAdd = 227; break; }
                case 137: { keyAdd = 191; break; }
                case 138: { keyAdd = 20; break; }
                case 139: { keyAdd = 14; break; }
                case 140: { keyAdd = 67; break; }
                case 141: { keyAdd = 242; break; }
                case 142: { keyAdd = 96; break; }
                case 143: { keyAdd = 105; break; }
                case 144: { keyAdd = 47; break; }
                case 145: { keyAdd = 38; break; }
                case 146: { keyAdd = 29; break; }
                case 147: { keyAdd = 135; break; }
                case 148: { keyAdd = 212; break; }
                case 149: { keyAdd = 182; break; }
                case 150: { keyAdd = 160; break; }
                case 151: { keyAdd = 127; break; }
                case 152: { keyAdd = 244; break; }
                case 153: { keyAdd = 77; break; }
                case 154: { keyAdd = 13; break; }
                case 155: { keyAdd = 25; break; }
                case 156: { keyAdd = 31; break; }
                case 157: { keyAdd = 21; break; }
                case 158: { keyAdd = 33; break; }
                case 159: { keyAdd = 158; break; }
                case 160: { keyAdd = 148; break; }
                case 161: { keyAdd = 109; break; }
                case 162: { keyAdd = 93; break; }
                case 163: { keyAdd = 102; break; }
                case 164: { keyAdd = 9; break; }
                case 165: { keyAdd = 75; break; }
                case 166: { keyAdd = 235; break; }
                case 167: { keyAdd = 147; break; }
                case 168: { keyAdd = 237; break; }
                case 169: { keyAdd = 63; break; }
                case 170: { keyAdd = 35; break; }
                case 171: { keyAdd = 205; break; }
                case 172: { keyAdd = 10; break; }
                case 173: { keyAdd = 57; break; }
                case 174: { keyAdd = 122; break; }
                case 175: { keyAdd = 125; break; }
                case 176: { keyAdd = 128; break; }
                case 177: { keyAdd = 240; break; }
                case 178: { keyAdd = 71; break; }
                case 179: { keyAdd = 2; break; }
                case 180: { keyAdd = 185; break; }
                case 181: { keyAdd = 86; break; }
                case 182: { keyAdd = 165; break; }
                case 183: { keyAdd = 115; break; }
                case 184: { keyAdd = 221; break; }
                case 185: { keyAdd = 204; break; }
                case 186: { keyAdd = 230; break; }
                case 187: { keyAdd = 107; break; }
                case 188: { keyAdd = 46; break; }
                case 189: { keyAdd = 169; break; }
                case 190: { keyAdd = 95; break; }
                case 191: { keyAdd = 82; break; }
                case 192: { keyAdd = 76; break; }
                case 193: { keyAdd = 177; break; }
                case 194: { keyAdd = 59; break; }
                case 195: { keyAdd = 101; break; }
                case 196: { keyAdd = 103; break; }
                case 197: { keyAdd = 208; break; }
                case 198: { keyAdd = 73; break; }
                case 199: { keyAdd = 140; break; }
                case 200: { keyAdd = 231; break; }
                case 201: { keyAdd = 155; break; }
                case 202: { keyAdd = 45; break; }
                case 203: { keyAdd = 178; break; }
                case 204: { keyAdd = 216; break; }
                case 205: { keyAdd = 0; break; }
                case 206: { keyAdd = 249; break; }
                case 207: { keyAdd = 72; break; }
                case 208: { keyAdd = 143; break; }
                case 209: { keyAdd = 187; break; }
                case 210: { keyAdd = 252; break; }
                case 211: { keyAdd = 133; break; }
                case 212: { keyAdd = 166; break; }
                case 213: { keyAdd = 85; break; }
                case 214: { keyAdd = 196; break; }
                case 215: { keyAdd = 39; break; }
                case 216: { keyAdd = 141; break; }
                case 217: { keyAdd = 129; break; }
                case 218: { keyAdd = 7; break; }
                case 219: { keyAdd = 152; break; }
                case 220: { keyAdd = 254; break; }
                case 221: { keyAdd = 5; break; }
                case 222: { keyAdd = 246; break; }
                case 223: { keyAdd = 172; break; }
                case 224: { keyAdd = 92; break; }
                case 225: { keyAdd = 202; break; }
                case 226: { keyAdd = 181; break; }
                case 227: { keyAdd = 70; break; }
                case 228: { keyAdd = 80; break; }
                case 229: { keyAdd = 194; break; }
                case 230: { keyAdd = 44; break; }
                case 231: { keyAdd = 42; break; }
                case 232: { keyAdd = 236; break; }
                case 233: { keyAdd = 132; break; }
                case 234: { keyAdd = 114; break; }
                case 235: { keyAdd = 180; break; }
                case 236: { keyAdd = 156; break; }
                case 237: { keyAdd = 162; break; }
                case 238: { keyAdd = 49; break; }
                case 239: { keyAdd = 232; break; }
                case 240: { keyAdd = 154; break; }
                case 241: { keyAdd = 117; break; }
                case 242: { keyAdd = 255; break; }
                case 243: { keyAdd = 215; break; }
                case 244: { keyAdd = 23; break; }
                case 245: { keyAdd = 48; break; }
                case 246: { keyAdd = 58; break; }
                case 247: { keyAdd = 54; break; }
                case 248: { keyAdd = 161; break; }
                case 249: { keyAdd = 121; break; }
                case 250: { keyAdd = 4; break; }
                case 251: { keyAdd = 203; break; }
                case 252: { keyAdd = 243; break; }
                case 253: { keyAdd = 60; break; }
                case 254: { keyAdd = 239; break; }
                default: { keyAdd = 84; break; }
            }
            int key1 = (key & 0xFF) - keyAdd;
            if (key1 < 0) {
                key1 += 256;
            }
            int key2 = ((key & 0xFFFF) >>> 8) - keyAdd;
            if (key2 < 0) {
                key2 += 256;
            }
            for (int index = 0; index < cs.length; ++index) {
                if (index % 2 == 0) {
                    cs[index] ^= (char)key1;
                    key1 = ((key1 >>> 3 | key1 << 5) ^ cs[index]) & 0xFF;
                }
                else {
                    cs[index] ^= (char)key2;
                    key2 = ((key2 >>> 3 | key2 << 5) ^ cs[index]) & 0xFF;
                }
            }
            ReflectionPropertyHelper.decodedStrings[i] = new String(cs).intern();
        }
        return ReflectionPropertyHelper.decodedStrings[i];
    }
    
    static {
        // the encoded string table is packed as length-prefixed segments in two source strings
        final String[] strings = new String[8];
        int count = 0;
        String source = "";
        int sourceLength = "".length();
        int segmentLength = '\u0003';
        int position = -1;
        int seed = 34;
        boolean secondSource = false;
        while (true) {
            if (sourceLength > 0) {
            position++;
            final char[] chars = source.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0: { mask = 49; break; }
                    case 1: { mask = 37; break; }
                    case 2: { mask = 22; break; }
                    case 3: { mask = 10; break; }
                    case 4: { mask = 62; break; }
                    case 5: { mask = 118; break; }
                    default: { mask = 95; break; }
                }
                chars[index] = (char)(chars[index] ^ (seed ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars);
            if ((position += segmentLength) < sourceLength) {
                segmentLength = source.charAt(position);
                continue;
            }
            }
            if (secondSource) {
                break;
            }
            source = "";
            sourceLength = "".length();
            segmentLength = '&';
            position = -1;
            seed = 82;
            secondSource = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[8];
        log = LiteLogger.getInstance(ReflectionPropertyHelper.class);
        getterNamePattern = Pattern.compile(decodeString(3583, -6932, -44));
        while (!ReflectionPropertyHelper.class.getName().startsWith("")) {}
    }
}
