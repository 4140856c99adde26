package welsara;

class XorShiftRandom {
   private final transient long[] state;
   private static transient int level = 0;
   private static final transient String message;
   protected static transient String spare = "";

   public final long[] getState() {
      return this.state;
   }

   public final void setState(long seed) {
      this.state[0] = seed;
      this.state[1] = seed;
   }

   // xorshift128+ step
   public final long nextLong() {
      long first = this.state[0];
      long second = this.state[1];
      this.state[0] = second;
      first ^= first << 23;
      first = first ^ second ^ (first >>> 17 ^ second >>> 26);
      this.state[1] = first;
      return first + second;
   }

   public int nextInt(int bound) {
      if (bound <= 0) {
         throw new IllegalArgumentException(String.valueOf(bound));
      }
      int result = Math.abs((int)this.nextLong() % bound);
      if (result < 0) {
         throw new IllegalArgumentException(message);
      }
      return result;
   }

   public final boolean nextBoolean() {
      boolean disabled = ToggleRuntimeException.isDisabled();
      try {
         int value = this.nextInt(2);
         if (!disabled)
            value = value == 0 ? 1 : 0;
         return (value & 1) != 0;
      } catch (IllegalArgumentException e) {
         throw rethrow(e);
      }
   }

   public XorShiftRandom(long seed) {
      this.state = new long[]{seed, seed};
   }

   // bit 0 of flags set means the seed is taken from System.nanoTime()
   public XorShiftRandom(long seed, int flags, ConstructorMarker marker) {
      this((flags & 1) != 0 ? System.nanoTime() : seed);
   }

   public XorShiftRandom() {
      this(0L, 1, null);
   }

   public static final void setLevel(int level) {
      XorShiftRandom.level = level;
   }

   public static final int getLevel() {
      return level;
   }

   public static final int getLevelCode() {
      return getLevel() == 0 ? 82 : 0;
   }

   private static final IllegalArgumentException rethrow(IllegalArgumentException e) {
      return e;
   }

   static {
      setLevel(26);
      // each char is xored with 33 and a repeating seven-value key
      char[] chars = "".toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 7) {
         case 0:
            key = 3;
            break;
         case 1:
            key = 19;
            break;
         case 2:
            key = 111;
            break;
         case 3:
            key = 12;
            break;
         case 4:
            key = 55;
            break;
         case 5:
            key = 73;
            break;
         default:
            key = 126;
         }

         chars[index] = (char)(chars[index] ^ (33 ^ key));
      }

      message = new String(chars);
   }
}
