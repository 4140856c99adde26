package welsara;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;

public final class DumpArchiveInputStream extends CountingInputStream {
    protected static transient String keyId = "80789";
    protected transient SourceStream source;
    protected final transient String encoding;
    private final transient Map cache;
    private final transient Map handles;
    private transient Queue pending;
    private transient BinaryHeader header;
    private transient boolean closed;
    private final transient byte[] chunk = new byte[1024];
    private transient int chunkPos;
    private transient ArchiveRecord record;
    private transient boolean atEnd;
    private transient long length;
    private transient long position;
    private transient int chunkIndex;
    private final transient Codec codec;
    private transient byte[] buffer;
    private static final transient String errorMessage;

    private static<E extends Throwable> RuntimeException rethrow(final Throwable error) throws E {
        throw (E) error;
    }

    public DumpArchiveInputStream(final InputStream source) {
        this(source, null);
    }

    public DumpArchiveInputStream(final InputStream source, final String encoding) {
        try {
            this.cache = new HashMap();
            this.handles = new HashMap();
            this.source = new SourceStream(source);
            this.atEnd = false;
            this.encoding = encoding;
            this.codec = CharsetSupport.createCodec(encoding);
            try {
                final byte[] headerBytes = this.source.readRecord();
                if (!ByteReader.isValid(headerBytes)) {
                    throw new InvalidArchiveException();
                }
                this.header = new BinaryHeader(headerBytes, this.codec);
                this.source.advance(this.header.getRevision(), this.header.isActive());
                this.buffer = new byte[0x1000];
                this.readHeader();
                this.readFooter();
            }
            catch (IOException e) {
                throw new StorageException(e.getMessage(), e);
            }
            this.cache.put(2, new RangeLabel(2, 2, 4, "."));
            this.pending = new PriorityQueue<>(10, new NameComparator(this));
        }
        catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final long getBytesRead() {
        return this.source.getBytesRead();
    }

    private final void readHeader() throws IOException {
        final byte[] headerBytes = this.source.readRecord();
        if (!ByteReader.isValid(headerBytes)) {
            throw new InvalidRecordException();
        }
        this.record = ArchiveRecord.fromBytes(headerBytes);
        if (Block.HEADER != this.record.getPayload()) {
            throw new InvalidRecordException();
        }
        if (this.source.skip(1024L * this.record.getLength()) == -1L) {
            throw new EOFException();
        }
        this.chunkIndex = this.record.getLength();
    }

    private final void readFooter() throws IOException {
        final byte[] footerBytes = this.source.readRecord();
        if (!ByteReader.isValid(footerBytes)) {
            throw new InvalidRecordException();
        }
        this.record = ArchiveRecord.fromBytes(footerBytes);
        if (Block.FOOTER != this.record.getPayload()) {
            throw new InvalidRecordException();
        }
        if (this.source.skip(1024L * this.record.getLength()) == -1L) {
            throw new EOFException();
        }
        this.chunkIndex = this.record.getLength();
    }

    @Override
    public final int read(final byte[] dest, int destPos, int len) {
        try {
            int read = 0;
            if (len == 0) {
                return 0;
            }
            if (this.atEnd || this.closed || this.position >= this.length) {
                return -1;
            }
            if (this.record == null) {
                throw new IllegalStateException(DumpArchiveInputStream.errorMessage);
            }
            if (len + this.position > this.length) {
                len = (int)(this.length - this.position);
            }
            while (len > 0) {
                final int copy = len <= this.chunk.length - this.chunkPos ? len : this.chunk.length - this.chunkPos;
                if (this.chunkPos + copy <= this.chunk.length) {
                    System.arraycopy(this.chunk, this.chunkPos, dest, destPos, copy);
                    read += copy;
                    this.chunkPos += copy;
                    len -= copy;
                    destPos += copy;
                }
                if (len > 0) {
                    // the current record covers 512 chunks; fetch the next one when it is used up
                    if (this.chunkIndex >= 512) {
                        final byte[] recordBytes = this.source.readRecord();
                        if (!ByteReader.isValid(recordBytes)) {
                            throw new InvalidRecordException();
                        }
                        this.record = ArchiveRecord.fromBytes(recordBytes);
                        this.chunkIndex = 0;
                    }
                    if (this.record.hasFlag(this.chunkIndex++)) {
                        Arrays.fill(this.chunk, (byte)0);
                    }
                    else {
                        final int count = this.source.read(this.chunk, 0, this.chunk.length);
                        if (count != this.chunk.length) {
                            throw new EOFException();
                        }
                    }
                    this.chunkPos = 0;
                }
            }
            this.position += read;
            return read;
        }
        catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public final void close() {
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            this.source.close();
        }
        catch (Throwable error) {
            throw rethrow(error);
        }
    }

    static {
        final char[] chars = "".toCharArray();
        for (int l = 0; l < chars.length; l++) {
            int m = chars[l];
            switch (l % 7) {
                case 0: {
                    m ^= 0x2B;
                    break;
                }
                case 1: {
                    m ^= 0x6A;
                    break;
                }
                case 2: {
                    m ^= 0x62;
                    break;
                }
                case 3: {
                    m ^= 0x48;
                    break;
                }
                case 4: {
                    m ^= 0x4;
                    break;
                }
                case 5: {
                    m ^= 0x68;
                    break;
                }
                default: {
                    m ^= 0xD;
                    break;
                }
            }
            m ^= 37;
            chars[l] = (char)m;
        }
        errorMessage = new String(chars);
    }
}
