package welsara;

import java.util.Arrays;

final class Base64Codec {
    private static final char[] ENCODE_TABLE;
    private static final int[] DECODE_TABLE;
    private static final byte[] EMPTY_BYTES;
    private static final char[] EMPTY_CHARS;
    protected static String spare = "";
    protected static String spare0 = "";

static {
    // the table is kept masked in the class and unmasked here, one char at a time
    char[] tableChars = ""
        .toCharArray();
    int[] mask = {3, 25, 26, 87, 92, 85, 22};
    int pos = 0;
    while (pos < tableChars.length) {
      tableChars[pos] = (char) (tableChars[pos] ^ (42 ^ mask[pos % 7]));
      pos++;
    }
    ENCODE_TABLE = new String(tableChars).toCharArray();
    DECODE_TABLE = new int[256];
    EMPTY_BYTES = new byte[0];
    EMPTY_CHARS = new char[0];
    
    Arrays.fill(DECODE_TABLE, -1);
    
    for (int i = 0, iS = ENCODE_TABLE.length; i < iS; i++) {
      DECODE_TABLE[ENCODE_TABLE[i]] = i;
    }
    
    DECODE_TABLE['='] = 0;
  }
  
  public static final String encodeToString(byte[] toEncode, boolean appendNewLine) {
    return new String(encodeToChars(toEncode, appendNewLine));
  }
  
  public static final char[] encodeToChars(byte[] toEncode, boolean appendNewLine) {
    final int inputLength = toEncode == null ? 0 : toEncode.length;
    
    if ((toEncode == null) || (inputLength == 0)) {
      return EMPTY_CHARS;
    }
    
    final int inCycles = inputLength / 3;
    final int remainingCycles = ((inputLength - 1) / 3) + 1;
    final int endPos = inCycles * 3;
    
    final int outCycles = remainingCycles << 2;
    final int outLines = appendNewLine ? (((outCycles - 1) / 76) << 1) : 0;
    
    char[] data = new char[outCycles + outLines];
    
    for (int in = 0, out = 0, line = 0; in < endPos; ) {
      int i = (toEncode[in++] & 255) << 16 | (toEncode[in++] & 255) << 8 | toEncode[in++] & 255;
      
      data[out++] = ENCODE_TABLE[i >>> 18 & '?'];
      data[out++] = ENCODE_TABLE[i >>> 12 & 0x3F];
      data[out++] = ENCODE_TABLE[i >>> 6 & 0x3F];
      data[out++] = ENCODE_TABLE[i & 0x3F];
      
      if (appendNewLine) {
        line++;
        if (line == 19 && out < data.length - 2) {
          data[(out++)] = '\r';
          data[(out++)] = '\n';
          line = 0;
        }
      }
    }
    
    int remainder = inputLength - endPos;
    if (remainder > 0) {
      int i = ((toEncode[endPos] & 0xFF) << 10 | (remainder == 2 ? toEncode[(inputLength - 1)] & 0xFF : 0) << 2);
      
      data[(data.length - 4)] = ENCODE_TABLE[i >> 12];
      data[(data.length - 3)] = ENCODE_TABLE[(i >>> 6 & 0x3F)];
      data[(data.length - 2)] = (remainder == 2 ? ENCODE_TABLE[(i & 0x3F)] : '=');
      data[(data.length - 1)] = '=';
    }
    
    return data;
  }
  
  public static final byte[] decode(String encodedString) {
    int initialSize = encodedString == null ? 0 : encodedString.length();
    
    if ((encodedString == null) || (initialSize == 0)) {
      return EMPTY_BYTES;
    }
    
    int invalidCount = 0;
    for (int i = 0; i < initialSize;) {
      int decodedValue = DECODE_TABLE[encodedString.charAt(i)];
      if (decodedValue < 0) {
        invalidCount++;
      }
      i++;
    }
    
    int remainder = (initialSize - invalidCount) % 4;
    if (remainder != 0) {
      return null;
    }
    
    // count the trailing '=' characters
    int padding = 0;
    int i = initialSize;
    while ((i > 1) && (DECODE_TABLE[encodedString.charAt(--i)] <= 0)) {
      if (encodedString.charAt(i) == '=') {
        padding++;
      }
    }
    
    byte[] bytes = new byte[((initialSize - invalidCount) * 6 >> 3) - padding];
    
    int count = 0;
    for (int j = 0, arraySize = bytes.length; j < arraySize;) {
      int out = 0;
      
      for (int shift = 0; shift < 4; shift++) {
        int value = DECODE_TABLE[encodedString.charAt(count++)];
        if (value < 0) shift--; else {
          out |= value << 18 - shift * 6;
        }
      }
      
      bytes[(j++)] = ((byte)(out >> 16));
      if (j < arraySize)
        bytes[(j++)] = ((byte)(out >> 8));
      if (j < arraySize) {
        bytes[(j++)] = ((byte)out);
      }
    }
    
    return bytes;
  }
  

  private static final CodecException  rethrow(CodecException e){return e;}
}
