package welsara;

final class ByteArrayStringDecoder implements Codec {

    // Stateless decoder.

    @Override
    public final String decode(final byte... b) {
        final int[] k = ServiceRegistry.table();
        final StringBuilder s = new StringBuilder(b.length);
        try {
            for (byte c : b) {
                if (k == null || c == 0) {
                    break;
                }
                s.append((char) (c & 0xff));
            }
            return s.toString();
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
