package welsara;

public final class InvalidRecordException extends DataIOException
{
    private static final transient long VERSION = 1L;
    private static final transient String val;
    
    public InvalidRecordException() {
        super(InvalidRecordException.val);
    }
    
    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        // XOR each character with the key and a position-dependent mask
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 35;
                    break;
                case 1:
                    mask = 29;
                    break;
                case 2:
                    mask = 106;
                    break;
                case 3:
                    mask = 109;
                    break;
                case 4:
                    mask = 12;
                    break;
                case 5:
                    mask = 36;
                    break;
                default:
                    mask = 74;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (121 ^ mask));
            ++index;
        }
        val = new String(chars);
    }
}
