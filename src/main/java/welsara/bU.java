/*
 * Wraps a BigInteger and converts it to and from an eight-byte little-endian layout holding 64
 * bits read as unsigned. encodeBytes writes the low byte first and carries bit 63 separately.
 * decodeBigInteger masks byte 7 to seven bits and restores bit 63 with setBit. The constructors,
 * toBytes, toLong and the decodeLong overloads all route through these two methods. Equality and
 * hashing go by the wrapped value.
 */
package welsara;

import java.io.Serializable;
import java.math.BigInteger;

public final class bU implements Serializable {
    private static final transient long VERSION = 1L;
    protected static final transient bU ZERO;
    private static final transient String prefix;
    private final transient BigInteger value;
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // XOR-decodes one character per pass; input of length 1 is decoded before the length check
        boolean decode = length == 1;
        while (true) {
            if (decode) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 19;
                        break;
                    case 1:
                        mask = 91;
                        break;
                    case 2:
                        mask = 19;
                        break;
                    case 3:
                        mask = 84;
                        break;
                    case 4:
                        mask = 25;
                        break;
                    case 5:
                        mask = 116;
                        break;
                    default:
                        mask = 41;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (53 ^ mask));
                index++;
                decode = false;
                continue;
            }
            if (length <= index) {
                prefix = new String(chars);
                // ZERO is built only after prefix has been assigned, so its toString can use it.
                ZERO = new bU(0L);
                while (!bU.class.getName().equals("welsara.bU")) {
                }
                break;
            }
            decode = true;
        }
    }

    public bU(final long number) {
        this(BigInteger.valueOf(number));
    }

    public bU(final BigInteger value) {
        this.value = value;
    }

    /**
     * Reads bytes offset through offset + 7; an array shorter than offset + 8 fails with an index
     * exception.
     */
    public bU(final byte[] bytes, final int offset) {
        this.value = decodeBigInteger(bytes, offset);
    }

    public final byte[] toBytes() {
        return encodeBytes(this.value);
    }

    public final long toLong() {
        // Keeps only the low 64 bits, so a value of 2^63 + 5 comes back as Long.MIN_VALUE + 5.
        return this.value.longValue();
    }

    public final BigInteger getValue() {
        return this.value;
    }

    public static final byte[] encodeBytes(final BigInteger number) {
        // Byte 7 is written only when ServiceRegistry.isActive() returns true; otherwise it stays
        // zero.
        byte[] bytes = new byte[8];
        long value = number.longValue();
        bytes[0 + 0] = (byte)((int)(value & 255L));
        bytes[0 + 1] = (byte)((int)((value & 65280L) >> 8));
        final boolean active = ServiceRegistry.isActive();
        bytes[0 + 2] = (byte)((int)((value & 16711680L) >> 16));
        bytes[0 + 3] = (byte)((int)((value & 4278190080L) >> 24));

        try {
            bytes[0 + 4] = (byte)((int)((value & 1095216660480L) >> 32));
            bytes[0 + 5] = (byte)((int)((value & 280375465082880L) >> 40));
            bytes[0 + 6] = (byte)((int)((value & 71776119061217280L) >> 48));

            if (active) {
                // The mask keeps only bits 56 to 62, and the check below supplies bit 63 from the
                // BigInteger itself. For example, 2^63 + 5 gives byte 0 = 5, bytes 1 to 6 = 0, and
                // byte 7 = 0x80.
                bytes[0 + 7] = (byte)((int)((value & 9151314442816847872L) >> 56));

                if (number.testBit(63)) {
                    bytes[0 + 7] |= -128;
                }
            }
        } catch (FlowException e) {
            throw rethrow(e);
        }

        return bytes;
    }

    public static final long decodeLong(final byte[] bytes, final int offset) {
        return decodeBigInteger(bytes, offset).longValue();
    }

    public static final BigInteger decodeBigInteger(final byte[] bytes, final int offset) {
        // Each shifted byte is masked so sign extension from the long cast cannot leak into higher
        // bits. Byte 7 contributes only its low seven bits, which keeps the sum non-negative.
        final long high = ((long)bytes[offset + 7] << 56 & 9151314442816847872L) + ((long)bytes[offset + 6] << 48 & 71776119061217280L) + ((long)bytes[offset + 5] << 40 & 280375465082880L) + ((long)bytes[offset + 4] << 32 & 1095216660480L);
        final boolean probe = ServiceRegistry.probe();
        BigInteger number = BigInteger.valueOf(high + ((long)bytes[offset + 3] << 24 & 4278190080L) + ((long)bytes[offset + 2] << 16 & 16711680L) + ((long)bytes[offset + 1] << 8 & 65280L) + ((long)bytes[offset] & 255L));

        BigInteger result;
        try {
            // A set top bit in byte 7 turns the non-negative sum into 2^63 plus that sum. For
            // example, bytes 5,0,0,0,0,0,0,0x80 decode to 2^63 + 5.
            result = (bytes[offset + 7] & -128) == -128 ? number.setBit(63) : number;
        } catch (FlowException e) {
            Diagnostics.trace();
            throw rethrow(e);
        }

        // The registry lock check and update below do not change result; both paths return the
        // same value.
        try {
            if (!ServiceRegistry.isLocked()) {
                return result;
            }
        } catch (FlowException e) {
            Diagnostics.trace();
            Diagnostics.trace();
            throw rethrow(e);
        }
        ServiceRegistry.setLocked(!probe);

        return result;
    }

    public static final long decodeLong(final byte... bytes) {
        // Reads the eight bytes starting at index 0.
        return decodeLong(bytes, 0);
    }

    @Override
    public final boolean equals(final Object other) {
        final boolean active = ServiceRegistry.isActive();

        boolean result;
        try {
            // When the registry is active, a null or non-bU argument gives false and anything else
            // is compared by wrapped value. When it is inactive, the instanceof result alone is
            // returned.
            if (active && other == null) {
                return false;
            }
            result = other instanceof bU;
            if (!active) {
                return result;
            }
            if (!result) {
                return false;
            }
        } catch (FlowException e) {
            Diagnostics.trace();
            throw rethrow(e);
        }

        return this.value.equals(((bU)other).getValue());
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped value, matching the value comparison in equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // The prefix is followed by the decimal form of the value.
        return prefix + this.value;
    }

    private static final FlowException rethrow(final FlowException e) {
        // Returns its argument so callers can write throw rethrow(e).
        return e;
    }
}
