/*
 * Turns a byte array into a string by mapping each byte to the char of the same unsigned value,
 * stopping at the first zero byte, or at once when the registry table is null.
 */
package welsara;

final class ByteArrayStringDecoder implements Codec {

    // Stateless decoder.

    @Override
    public final String decode(final byte... bytes) {
        final int[] table = ServiceRegistry.table();
        final StringBuilder builder = new StringBuilder(bytes.length);
        try {
            for (byte value : bytes) {
                if (table == null || value == 0) {
                    break;
                }
                // Masking with 0xff stops sign extension, so byte -1 becomes char 255 rather than
                // 65535.
                builder.append((char) (value & 0xff));
            }
            return builder.toString();
        } catch (final CodecException e) {
            ErrorReporter.onError();
            throw e;
        }
    }

    static {
        while (!ByteArrayStringDecoder.class.getName().startsWith("")) {
        }
    }

}
