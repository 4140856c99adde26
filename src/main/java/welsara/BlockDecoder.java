package welsara;

/**
 * Reads the fields of a 512-byte block: numbers as 12-byte octal text, flags as one byte.
 */
final class BlockDecoder {
    private static final int NUMBER_LENGTH = 12;

    private BlockDecoder() {
    }

    static TimeRange readRange(byte[] data, int offset) {
        return new TimeRange(readOctal(data, offset, NUMBER_LENGTH), readOctal(data, offset + NUMBER_LENGTH, NUMBER_LENGTH));
    }

    static boolean readFlag(byte[] data, int offset) {
        return data[offset] == 1;
    }

    /**
     * An octal number: leading spaces are passed over, a space or NUL ends it, and a field that starts
     * with NUL is 0.
     */
    private static long readOctal(byte[] data, int offset, int length) {
        int end = offset + length;
        int i = offset;
        while (i < end && data[i] == ' ') {
            i++;
        }
        long value = 0;
        for (; i < end && data[i] != 0 && data[i] != ' '; i++) {
            int digit = data[i] - '0';
            if (digit < 0 || digit > 7) {
                throw new IllegalArgumentException("not an octal digit at " + i + ": " + data[i]);
            }
            value = (value << 3) + digit;
        }
        return value;
    }
}
