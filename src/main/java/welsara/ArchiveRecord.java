package welsara;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * Decodes one fixed-layout binary record. Defaults set in the constructor keep type and scopes
 * non-null until fromBytes overwrites them.
 */
final class ArchiveRecord implements FileEntry {
    private transient String name;
    private transient final BinaryHeader extra;
    private transient final ByteStream buffer;
    private transient String reason;
    private transient int hash;
    private transient int checksum;
    private transient ArchiveEntryType type;
    private transient Set scopes;
    private transient int scopeBits;
    private transient int category;
    private transient long serial;
    private transient int status;
    private transient long expiry;
    private transient long start;
    private transient long end;
    private transient int keyIndex;
    private transient int flag;

    public ArchiveRecord() {
        this.extra = null;
        this.buffer = new ByteStream();
        this.type = ArchiveEntryType.DEFAULT;
        this.scopes = Collections.emptySet();
    }

    public final Block getPayload() {
        return this.buffer.getBlock();
    }

    public final int getLength() {
        return this.buffer.getSize();
    }

    /**
     * Returns true when the lowest bit of the byte at index i is clear, not set.
     */
    public final boolean hasFlag(int i) {
        return (this.buffer.byteAt(i) & 1) == 0;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    /**
     * Two records are equal only when their hash values match, so hashCode stays consistent with
     * equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj != null && obj.getClass().equals(this.getClass())) {
            ArchiveRecord other = (ArchiveRecord) obj;
            return (other.buffer != null && this.hash == other.hash) && (this.extra == null && other.extra == null || this.extra != null && this.extra.equals(other.extra));
        } else {
            return false;
        }
    }

    @Override
    public final String toString() {
        return this.getName();
    }

    public final String getName() {
        return this.name;
    }

    final String getReason() {
        return this.reason;
    }

    /**
     * The data array needs at least 676 bytes, because the payload copy reads 512 bytes starting
     * at offset 164.
     */
    static ArchiveRecord fromBytes(byte... data) {
        ArchiveRecord record = new ArchiveRecord();
        int blockCode = ByteReader.readInt(data, 0);
        ByteStream.setBlock(record.buffer, Block.of(blockCode));
        int offset = ByteReader.readInt(data, 12);
        ByteStream.setOffset(record.buffer, offset);
        int limit = ByteReader.readInt(data, 20);
        record.hash = ByteStream.setLimit(record.buffer, limit);
        // upper 4 bits hold the type, the lower 12 bits the scope bits
        int mode = ByteReader.readShort(data, 32);
        // For example, 0x3005 gives type id 3, and setScopes keeps 5 in its low bits.
        record.setType(ArchiveEntryType.fromId(mode >> 12 & 15));
        record.setScopes(mode);
        record.category = ByteReader.readShort(data, 34);
        long serial = ByteReader.readLong(data, 40);
        record.setSerial(serial);
        // timestamps are stored as seconds plus microseconds
        int startSeconds = ByteReader.readInt(data, 48);
        int startMicros = ByteReader.readInt(data, 52);
        // The 1000L literal promotes the sum to long, so large second counts cannot overflow int.
        // Integer division drops the sub-millisecond part: 10 s and 2500 µs give 10002 ms.
        long startMs = startSeconds * 1000L + startMicros / 1000;
        Date startDate = new Date(startMs);
        record.setStart(startDate);
        int endSeconds = ByteReader.readInt(data, 56);
        int endMicros = ByteReader.readInt(data, 60);
        long endMs = endSeconds * 1000L + endMicros / 1000;
        Date endDate = new Date(endMs);
        record.setEnd(endDate);
        int expirySeconds = ByteReader.readInt(data, 64);
        int expiryMicros = ByteReader.readInt(data, 68);
        long expiryMs = expirySeconds * 1000L + expiryMicros / 1000;
        record.expiry = expiryMs;
        record.status = ByteReader.readInt(data, 140);
        int keyIndex = ByteReader.readInt(data, 144);
        record.setKeyIndex(keyIndex);
        int flag = ByteReader.readInt(data, 148);
        record.setFlag(flag);

        int size = ByteReader.readInt(data, 160);
        ByteStream.setSize(record.buffer, size);
        ByteStream.setPosition(record.buffer, 0);

        // Advances the position once for each zero byte, checking at most 512 bytes and never past
        // the stream length.
        for (int i = 0; i < 512 && i < record.buffer.getSize(); i++) {
            if (data[164 + i] == 0) {
                ByteStream.nextPosition(record.buffer);
            }
        }

        // Copies a fixed 512 bytes whatever the stream length is. The target buffer must hold at
        // least that many.
        System.arraycopy(data, 164, ByteStream.bufferOf(record.buffer), 0, 512);

        record.checksum = record.buffer.getOffset();
        return record;
    }

    public final void setType(ArchiveEntryType type) {
        this.type = type;
    }

    public final void setScopes(int bits) {
        // Only the low 12 bits are kept, giving a range of 0 to 4095.
        this.scopeBits = bits & 4095;
        this.scopes = PermissionBits.fromBits(bits);
    }

    public final void setSerial(long value) {
        this.serial = value;
    }

    /**
     * Stores epoch milliseconds. A null date throws NullPointerException.
     */
    public final void setEnd(Date date) {
        this.end = date.getTime();
    }

    public final void setStart(Date date) {
        this.start = date.getTime();
    }

    public final void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }
}
