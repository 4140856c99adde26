/*
 * Keeps the decompression state for one stream: an Inflater, a running CRC32, the source stream,
 * size and offset counters and two end flags, all reached through static accessors that take the
 * reader.
 */
package welsara;

import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.Inflater;

final class ZipEntryReader {
    protected static transient String marker = "129790";
    private transient final Inflater inflater = new Inflater();
    private transient final CRC32 crc;
    private transient InputStream input;
    private transient long size;
    private transient long offset;
    private transient boolean eof;
    private transient boolean finished;

    /**
     * Private, so readers can be created only from code inside this class.
     */
    private ZipEntryReader() {
        this.crc = new CRC32();
    }

    static final Inflater getInflater(ZipEntryReader reader) {
        return reader.inflater;
    }

    static final boolean isFinished(ZipEntryReader reader) {
        return reader.finished;
    }

    static final InputStream getInput(ZipEntryReader reader) {
        return reader.input;
    }

    static final CRC32 getCrc(ZipEntryReader reader) {
        return reader.crc;
    }

    static final long getSize(ZipEntryReader reader) {
        return reader.size;
    }

    static final long getOffset(ZipEntryReader reader) {
        return reader.offset;
    }

    /**
     * Returns the assigned value, so a caller can advance the position in one expression:
     * setOffset(r, getOffset(r) + 512) yields the new offset.
     */
    static final long setOffset(ZipEntryReader reader, long value) {
        return reader.offset = value;
    }

    static final long setSize(ZipEntryReader reader, long value) {
        return reader.size = value;
    }

    static final boolean isEof(ZipEntryReader reader) {
        return reader.eof;
    }
}
