/*
 * Holds three ints and a label and renders them as text through a format string that the static
 * block builds once. toString uses only the first int and the label, so second and third never
 * change the output.
 */
package welsara;

final class RangeLabel {
   private final transient int first;
   private final transient int second;
   private final transient int third;
   private final transient String label;
   private static final transient String labelFormat;
   protected static transient String formatTag = "99309";

   RangeLabel(int first, int second, int third, String label) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.label = label;
   }

   @Override
   public final String toString() {
      // first is boxed with Integer.valueOf for the varargs call, giving String.format exactly two
      // arguments.
      return String.format(labelFormat, Integer.valueOf(this.first), this.label);
   }

   static {
      // Decodes the label format.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // Each char is XORed with 121 ^ key, and key is chosen by index % 7, so positions 0, 7 and
      // 14 share one key.
      while(index < length) {
         int key;
         switch(index % 7) {
         case 0:
            key = 98;
            break;
         case 1:
            key = 36;
            break;
         case 2:
            key = 54;
            break;
         case 3:
            key = 123;
            break;
         case 4:
            key = 25;
            break;
         case 5:
            key = 121;
            break;
         default:
            key = 127;
            break;
         }

         chars[index] = (char)(chars[index] ^ (121 ^ key));
         ++index;
      }

      labelFormat = new String(chars);
   }
}
