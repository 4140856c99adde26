package welsara;

import java.io.IOException;
import java.io.InputStream;

final class StreamUtil {
   private static final transient byte[] buffer;
   protected static transient String spare = "44233";
   protected static transient String spareTwo = "";

   // skips as far as the stream allows, then reads and discards the rest; returns the number of bytes passed over
   public static final long skip(InputStream is, long count) throws IOException {
      String[] names = StreamGuard.getNames();
      long remaining = count;

      while (remaining > 0L) {
         long skipped = is.skip(remaining);
         if (names == null) {
            remaining = skipped;
            break;
         }

         if (skipped == 0L) {
            break;
         }

         remaining -= skipped;
      }

      while (remaining > 0L) {
         int read = readFullyAt(is, buffer, 0, (int)Math.min(remaining, 4096L));
         if (names == null || read < 1) {
            break;
         }

         remaining -= (long)read;
      }

      return count - remaining;
   }

   public static final int readFully(InputStream is, byte... target) throws IOException {
      return readFullyAt(is, target, 0, target.length);
   }

   public static final int readFullyAt(InputStream is, byte[] buffer, int offset, int len) throws IOException {
      String[] names = StreamGuard.getNames();
      if (names != null && (len < 0 || offset < 0 || len + offset > buffer.length)) {
         ErrorReporter.report();
         throw new IndexOutOfBoundsException();
      }

      int total = names != null ? 0 : len;
      while (total != len) {
         int read = is.read(buffer, offset + total, len - total);
         if (read == -1) {
            break;
         }

         total += read;
      }

      return total;
   }

   static {
      buffer = new byte[4096];
   }
}
