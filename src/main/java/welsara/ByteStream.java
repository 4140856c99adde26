/*
 * Holds a Block reference, a fixed 512-byte buffer and four int values (size, offset, limit and a
 * position counter). Instance getters read the fields. Package-level static helpers set each
 * field, return the buffer array itself and advance the position, so other classes drive the
 * state.
 */
package welsara;

final class ByteStream {
   private transient Block block;
   private transient int size;
   private transient int offset;
   private transient int limit;
   private transient int position;
   /**
    * Fixed at 512 bytes for the life of the object; bufferOf returns this same array, so callers
    * write into it directly.
    */
   private final transient byte[] buffer = new byte[512];
   protected static transient String tag = "80191";

   public final Block getBlock() {
      return this.block;
   }

   public final int getSize() {
      return this.size;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final int getOffset() {
      return this.offset;
   }

   /**
    * The byte is sign-extended, so a stored 0xFF comes back as -1; an index outside 0 to 511
    * throws ArrayIndexOutOfBoundsException.
    */
   public final int byteAt(int index) {
      return this.buffer[index];
   }

   /**
    * Each static setter returns the value it stored, so a call can be used inside a larger
    * expression.
    */
   static final Block setBlock(ByteStream stream, Block block) {
      stream.block = block;
      return block;
   }

   static final int setSize(ByteStream stream, int size) {
      stream.size = size;
      return size;
   }

   static final int setOffset(ByteStream stream, int offset) {
      stream.offset = offset;
      return offset;
   }

   static final int setLimit(ByteStream stream, int limit) {
      stream.limit = limit;
      return limit;
   }

   static final int setPosition(ByteStream stream, int position) {
      stream.position = position;
      return position;
   }

   static final int limitOf(ByteStream stream) {
      return stream.limit;
   }

   /**
    * Post-increment returns the position before advancing, so from 0 the first call yields 0 and
    * leaves 1.
    */
   static final int nextPosition(ByteStream stream) {
      return stream.position++;
   }

   static final byte[] bufferOf(ByteStream stream) {
      return stream.buffer;
   }
}
