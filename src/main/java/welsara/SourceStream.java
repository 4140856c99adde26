package welsara;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads an archive in 1024-byte records. Records come in blocks; once advance has set the block size,
 * a compressed archive starts each block after the first with a word that tells whether the block is
 * stored as it is or compressed with zlib, and how long it is then.
 */
final class SourceStream {
    private static final int RECORD_SIZE = 1024;
    private final InputStream in;
    private byte[] block = new byte[RECORD_SIZE];
    private int blockSize = RECORD_SIZE;
    private int readOffset = RECORD_SIZE;
    private boolean compressed;
    private long bytesRead;

    SourceStream(InputStream in) {
        this.in = in;
    }

    /**
     * Sets the records per block and the compression, then reads the rest of the first block, whose
     * first record has been read.
     */
    public void advance(int recordsPerBlock, boolean compressed) throws IOException {
        if (recordsPerBlock < 1) {
            throw new IOException("a block must hold at least one record, not " + recordsPerBlock);
        }
        this.compressed = compressed;
        this.blockSize = RECORD_SIZE * recordsPerBlock;
        byte[] first = this.block;
        this.block = new byte[this.blockSize];
        System.arraycopy(first, 0, this.block, 0, RECORD_SIZE);
        this.readFully(this.block, RECORD_SIZE, this.blockSize - RECORD_SIZE);
        this.readOffset = RECORD_SIZE;
    }

    /**
     * Returns the next record.
     */
    public byte[] readRecord() throws IOException {
        byte[] record = new byte[RECORD_SIZE];
        if (this.read(record, 0, RECORD_SIZE) == -1) {
            throw new EOFException();
        }
        return record;
    }

    /**
     * Reads whole records; returns -1 when the input ends first.
     */
    public int read(byte[] b, int off, int len) throws IOException {
        checkRecords(len);
        int done = 0;
        while (done < len) {
            if (this.readOffset == this.blockSize && !this.nextBlock()) {
                return -1;
            }
            int n = Math.min(len - done, this.blockSize - this.readOffset);
            System.arraycopy(this.block, this.readOffset, b, off + done, n);
            this.readOffset += n;
            done += n;
        }
        return done;
    }

    /**
     * Passes over whole records; returns -1 when the input ends first.
     */
    public long skip(long len) throws IOException {
        checkRecords(len);
        long done = 0;
        while (done < len) {
            if (this.readOffset == this.blockSize && !this.nextBlock()) {
                return -1;
            }
            int n = (int) Math.min(len - done, this.blockSize - this.readOffset);
            this.readOffset += n;
            done += n;
        }
        return done;
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    public void close() throws IOException {
        this.in.close();
    }

    private static void checkRecords(long len) {
        if (len % RECORD_SIZE != 0) {
            throw new IllegalArgumentException("reads must be whole records of " + RECORD_SIZE + " bytes");
        }
    }

    private boolean nextBlock() throws IOException {
        try {
            if (!this.compressed) {
                this.readFully(this.block, 0, this.blockSize);
            } else {
                this.readFully(this.block, 0, 4);
                int header = ByteReader.readInt(this.block, 0);
                if ((header & 1) == 0) {
                    this.readFully(this.block, 0, this.blockSize);
                } else {
                    // bits 1-3 name the method (0 is zlib), bits 4-31 the compressed length
                    if ((header >> 1 & 7) != 0) {
                        throw new IOException("unsupported block compression " + (header >> 1 & 7));
                    }
                    byte[] data = new byte[header >>> 4];
                    this.readFully(data, 0, data.length);
                    this.inflate(data);
                }
            }
        } catch (EOFException e) {
            return false;
        }
        this.readOffset = 0;
        return true;
    }

    private void inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            if (inflater.inflate(this.block) != this.blockSize) {
                throw new EOFException();
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
    }

    private void readFully(byte[] b, int off, int len) throws IOException {
        int n = StreamUtil.readFullyAt(this.in, b, off, len);
        this.bytesRead += n;
        if (n < len) {
            throw new EOFException();
        }
    }
}
