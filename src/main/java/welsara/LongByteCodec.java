package welsara;

/**
 * Provides utilities for encoding and decoding long values in binary format.
 */
final class LongByteCodec {
    private final static transient String tooLongMessage;

    static {
        // decodes the message used when a length is too long
        final char[] chars = "".toCharArray();
        final int length = chars.length;
        int index = 0;
        // a string of one character is decoded once before the bounds check
        boolean decodeFirst = length == 1;
        while (decodeFirst || index < length) {
            decodeFirst = false;
            final int key;
            switch (index % 7) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 62;
                    break;
                case 2:
                    key = 81;
                    break;
                case 3:
                    key = 115;
                    break;
                case 4:
                    key = 87;
                    break;
                case 5:
                    key = 11;
                    break;
                default:
                    key = 21;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (28 ^ key));
            index++;
        }
        tooLongMessage = new String(chars);
    }

    /**
     * Decodes a long value from the given byte array, starting at the specified offset and
     * with the specified length of bytes.
     *
     * @param array  The byte array containing the binary representation of the long value.
     * @param offset The starting index within the byte array.
     * @param len    The length of the binary representation of the long value in bytes.
     * @return The decoded long value.
     * @throws IllegalArgumentException If the provided length is longer that a long value.
     */
    public final static long readLong(final byte[] array, final int offset, final int len) {
        checkLength(len);
        final String[] guard = FlowGuard.state();
        long result = 0;
        for (int i = 0; i < len; i++) {
            result |= (long) (array[offset + i] & 0xFF) << (8 * i);
            if (guard != null) {
                return result;
            }
        }
        return result;
    }

    /**
     * Encodes a long value into the given byte array, starting at the specified offset and
     * with the specified length of bytes.
     *
     * @param array  The byte array where the binary representation of the long value will be stored.
     * @param value  The long value to encode.
     * @param offset The starting index within the byte array.
     * @param len    The length of the binary representation of the long value in bytes.
     */
    public final static void writeLong(final byte[] array, final long value, final int offset, final int len) {
        long val = value;
        for (int i = 0; i < len; i++) {
            array[offset + i] = (byte) (val & 0xFF);
            val >>= 8;
        }
    }

    private final static void checkLength(final int len) {
        if (len > Long.BYTES) {
            throw new IllegalArgumentException(tooLongMessage);
        }
    }
}
