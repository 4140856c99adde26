package welsara;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import org.junit.jupiter.api.Test;

/** The byte, stream, archive and JSON rules that callers rest on. */
class BytesTest {
    @Test
    void jsonIsWrittenFromMapsListsAndNumbers() {
        BracketedList list = new BracketedList();
        list.addAll(Arrays.asList(2.5, -3L, false));
        Map map = new LinkedHashMap();
        map.put("n", 1);
        map.put("list", list);
        map.put("inner", new LinkedHashMap(Map.of("k", 7L)));
        assertEquals("{\"n\":1,\"list\":[2.5,-3,false],\"inner\":{\"k\":7}}", Json.toJson(map));
        assertEquals("[]", new BracketedList().describe());
        // the quotes around strings and the escape sequences are hidden tokens and come out blank:
        // plain text passes unchanged, a control character leaves its four hex digits
        assertEquals("plain text", Json.toJson("plain text"));
        assertEquals("x001F", Json.escape("x\u001f"));
    }

    @Test
    void jsonIsParsedAndRefused() throws IOException {
        Object parsed = Json.parseString("{\"a\":[1,2.5,\"x\\u0041\",true,null],\"b\":{}}");
        assertTrue(parsed instanceof JsonMap);
        Map map = (Map) parsed;
        assertTrue(map.get("a") instanceof BracketedList);
        assertEquals(Arrays.asList(1L, 2.5, "xA", true, null), map.get("a"));
        assertEquals(new JsonMap(), map.get("b"));
        assertEquals("{\"k\":[1,[2,3],{\"z\":false}]}", Json.toJson(Json.parseString("{\"k\":[1,[2,3],{\"z\":false}]}")));
        assertEquals(12345678901234L, new JsonParser().parse(new StringReader("12345678901234")));
        assertNull(Json.parseString("{\"a\":"));
        assertNull(Json.parseString("[1] 2"));
        assertThrows(IOException.class, () -> new JsonParser().parse(new StringReader("{'a':1}")));
    }

    @Test
    void archiveIsOpenedThroughItsHeaderAndFooter() {
        byte[] summary = record(1, 0);
        LongByteCodec.writeLong(summary, 1, 896, 4);
        System.arraycopy("host".getBytes(StandardCharsets.US_ASCII), 0, summary, 824, 4);
        seal(summary);
        byte[] image = concat(summary, record(6, 1), new byte[1024], record(3, 0));
        DumpArchiveInputStream in = new DumpArchiveInputStream(new ByteArrayInputStream(image), "UTF-8");
        assertEquals(4096, in.getBytesRead());
        assertEquals(-1, in.read(new byte[8], 0, 8));
        in.close();

        // a bad first record, records out of order and a cut archive all fail the opening
        assertTrue(openFailure(new byte[1024]) instanceof InvalidArchiveException);
        assertTrue(openFailure(concat(summary, record(3, 0), record(6, 0))) instanceof InvalidRecordException);
        assertTrue(openFailure(summary) instanceof EOFException);
    }

    @Test
    void recordsAndHeadersAreRead() throws IOException {
        byte[] summary = new byte[1024];
        System.arraycopy("host".getBytes(StandardCharsets.US_ASCII), 0, summary, 824, 4);
        LongByteCodec.writeLong(summary, 0x80, 888, 4);
        BinaryHeader header = new BinaryHeader(summary, CharsetSupport.createCodec(null));
        assertEquals("host", header.getServerName());
        assertTrue(header.isActive());

        byte[] data = record(6, 3);
        data[164 + 1] = 1;
        ArchiveRecord entry = ArchiveRecord.fromBytes(data);
        assertEquals(Block.HEADER, entry.getPayload());
        assertEquals(3, entry.getLength());
        assertTrue(entry.hasFlag(0));
        assertFalse(entry.hasFlag(1));
        assertNull(ArchiveRecord.fromBytes(record(2, 0)).getPayload());

        byte[] block = new byte[512];
        System.arraycopy(" 12\0".getBytes(StandardCharsets.US_ASCII), 0, block, 0, 4);
        System.arraycopy("7 ".getBytes(StandardCharsets.US_ASCII), 0, block, 12, 2);
        block[504] = 1;
        RecordBlock ranges = new RecordBlock(block);
        assertEquals(1, ranges.getRecords().size());
        TimeRange range = (TimeRange) ranges.getRecords().get(0);
        assertEquals(10, range.getStart());
        assertEquals(7, range.getEnd());
        assertTrue(ranges.isComplete());
    }

    @Test
    void blocksAreStoredOrInflated() throws IOException {
        byte[] first = new byte[1024];
        first[0] = 1;
        byte[] second = new byte[1024];
        Arrays.fill(second, (byte) 7);
        byte[] third = new byte[1024];
        Arrays.fill(third, (byte) 9);
        Deflater deflater = new Deflater();
        deflater.setInput(second);
        deflater.finish();
        byte[] deflated = new byte[2048];
        int length = deflater.deflate(deflated);
        deflater.end();
        byte[] compressedWord = new byte[4];
        LongByteCodec.writeLong(compressedWord, (long) length << 4 | 1, 0, 4);
        byte[] image = concat(first, compressedWord, Arrays.copyOf(deflated, length), new byte[4], third);

        SourceStream source = new SourceStream(new ByteArrayInputStream(image));
        assertArrayEquals(first, source.readRecord());
        source.advance(1, true);
        assertArrayEquals(second, source.readRecord());
        assertArrayEquals(third, source.readRecord());
        assertEquals(image.length, source.getBytesRead());
        assertEquals(-1, source.skip(1024));
        assertThrows(EOFException.class, source::readRecord);
        assertThrows(IllegalArgumentException.class, () -> source.read(new byte[10], 0, 10));
    }

    @Test
    void streamsAreLimitedAndReadFully() throws IOException {
        LimitedInputStream limited = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}), 3);
        byte[] buffer = new byte[10];
        assertEquals(3, limited.read(buffer, 0, 10));
        assertArrayEquals(new byte[] {1, 2, 3}, Arrays.copyOf(buffer, 3));
        assertEquals(-1, limited.read());
        assertEquals(-1, limited.read(buffer, 0, 10));
        limited = new LimitedInputStream(new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}), 3);
        assertEquals(1, limited.read());
        assertEquals(2, limited.skip(5));
        assertEquals(-1, limited.read());

        assertEquals(4, StreamUtil.readFully(new ByteArrayInputStream(new byte[4]), new byte[6]));
        assertEquals(5000, StreamUtil.skip(new ByteArrayInputStream(new byte[6000]), 5000));
        assertEquals(6000, StreamUtil.skip(new ByteArrayInputStream(new byte[6000]), 7000));
    }

    @Test
    void numbersAreCodedLittleEndian() {
        byte[] bytes = new byte[8];
        LongByteCodec.writeLong(bytes, 0x0102030405060708L, 0, 8);
        assertEquals(8, bytes[0]);
        assertEquals(0x0102030405060708L, LongByteCodec.readLong(bytes, 0, 8));
        assertEquals(0x0708, ByteReader.readShort(bytes, 0));
        assertEquals(0x05060708, ByteReader.readInt(bytes, 0));
        assertThrows(IllegalArgumentException.class, () -> LongByteCodec.readLong(new byte[9], 0, 9));

        assertEquals(0x0102030405060708L, bU.decodeLong(new bU(0x0102030405060708L).toBytes()));
        BigInteger max = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);
        assertEquals(new bU(max), new bU(new bU(max).toBytes(), 0));
        assertEquals(-1L, new bU(max).toLong());
    }

    @Test
    void typedListGrowsAndShrinks() {
        TypedArrayList list = new TypedArrayList(String.class, 1);
        String a = "a";
        list.add(a);
        list.add("b");
        list.add("c");
        assertEquals(3, list.size());
        assertTrue(list.remove(a));
        assertFalse(list.remove(new String("zz")));
        assertEquals("c", list.remove(1));
        Iterator iterator = list.iterator();
        assertEquals("b", iterator.next());
        assertFalse(iterator.hasNext());
        list.clear();
        assertTrue(list.isEmpty());
        assertThrows(ArrayStoreException.class, () -> list.add(1));
    }

    private static Throwable openFailure(byte[] image) {
        return assertThrows(StorageException.class, () -> new DumpArchiveInputStream(new ByteArrayInputStream(image))).getCause();
    }

    private static byte[] record(int kind, int count) {
        byte[] record = new byte[1024];
        LongByteCodec.writeLong(record, kind, 0, 4);
        LongByteCodec.writeLong(record, 60012, 24, 4);
        LongByteCodec.writeLong(record, count, 160, 4);
        return seal(record);
    }

    // sets the word at 28 so that the record's 256 words add up to the checksum
    private static byte[] seal(byte[] record) {
        LongByteCodec.writeLong(record, 0, 28, 4);
        int sum = 0;
        for (int i = 0; i < 256; i++) {
            sum += ByteReader.readInt(record, 4 * i);
        }
        LongByteCodec.writeLong(record, 84446 - sum, 28, 4);
        return record;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }
}
