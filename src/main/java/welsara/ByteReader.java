package welsara;

import java.nio.charset.CharacterCodingException;
import java.util.Arrays;

/**
 * Reads the little-endian numbers and the text fields of a 1024-byte archive record.
 */
final class ByteReader {
    private static final int MAGIC = 60012;
    private static final int CHECKSUM = 84446;

    private ByteReader() {
    }

    public static final int readInt(byte[] data, int offset) {
        return (int) LongByteCodec.readLong(data, offset, 4);
    }

    public static final int readShort(byte[] data, int offset) {
        return (int) LongByteCodec.readLong(data, offset, 2);
    }

    public static final long readLong(byte[] data, int offset) {
        return LongByteCodec.readLong(data, offset, 8);
    }

    public static final String readString(Codec codec, byte[] data, int offset, int length) throws CharacterCodingException {
        return codec.decode(Arrays.copyOfRange(data, offset, offset + length));
    }

    /**
     * A record is valid when it carries the magic number at offset 24 and its 256 words add up to the
     * fixed checksum (the word at offset 28 is chosen to make them so).
     */
    public static final boolean isValid(byte[] record) {
        if (readInt(record, 24) != MAGIC) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += readInt(record, 4 * i);
        }
        return sum == CHECKSUM;
    }
}
