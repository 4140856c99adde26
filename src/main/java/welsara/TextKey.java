/*
 * Holds five named text constants, each wrapping one string that toString returns. The static
 * initializer fills a five-slot array by XOR-decoding length-prefixed chunks from two sources in
 * turn. It then builds the constants, using an empty string for any slot left unfilled.
 */
package welsara;

import java.io.Serializable;

public final class TextKey implements Serializable {
   private static final transient long serialVersionUID = 4112582948775420359L;
   protected static final transient TextKey first;
   protected static final transient TextKey second;
   protected static final transient TextKey fourth;
   protected static final transient TextKey third;
   protected static final transient TextKey fifth;
   private final transient String value;
   protected static transient String tokenA = "";

   static {
      String[] decoded = new String[5];
      int count = 0;
      String source = "";
      int sourceLength = source.length();
      char chunkLength = 10;
      int offset = -1;
      int key = 23;
      boolean lastSource = false;

      // Each chunk is preceded by its length; the second source is decoded with another key.
      while(true) {
         ++offset;
         // Decoding runs only on a non-empty source. The first chunk's length comes from
         // chunkLength rather than a prefix: 10 for the first source and 15 for the second.
         if (sourceLength > 0) {
         char[] chars = source.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            switch(pos % 7) {
            case 0:
               mask = 119;
               break;
            case 1:
               mask = 15;
               break;
            case 2:
               mask = 34;
               break;
            case 3:
               mask = 25;
               break;
            case 4:
               mask = 44;
               break;
            case 5:
               mask = 19;
               break;
            default:
               mask = 21;
            }

            chars[pos] = (char)(chars[pos] ^ key ^ mask);
            ++pos;
         } while(pos < chars.length);

         decoded[count++] = new String(chars);
         }
         // Moves onto the character after the chunk, which is read as the next chunk's length; the
         // next pass's increment steps past it.
         offset += chunkLength;
         if (offset < sourceLength) {
            chunkLength = source.charAt(offset);
         } else {
            // Once the second source is used up the loop ends. Otherwise the state is reset with
            // key 111 for the second source.
            if (lastSource) {
               break;
            }

            source = "";
            sourceLength = source.length();
            chunkLength = 15;
            offset = -1;
            key = 111;
            lastSource = true;
         }
      }

      first = new TextKey(decoded[0] == null ? "" : decoded[0]);
      second = new TextKey(decoded[1] == null ? "" : decoded[1]);
      // Slot 3 goes to fourth and slot 2 to third, so each constant matches its position even
      // though they are assigned out of order.
      fourth = new TextKey(decoded[3] == null ? "" : decoded[3]);
      third = new TextKey(decoded[2] == null ? "" : decoded[2]);
      fifth = new TextKey(decoded[4] == null ? "" : decoded[4]);
   }

   private TextKey(String value) {
      this.value = value;
   }

   public final String toString() {
      return this.value;
   }
}
