package welsara;

final class FixedRandom extends XorShiftRandom {
   @Override
   public final int nextInt(int bound) {
      return 4;
   }

   public FixedRandom() {
      super(0L, 1, null);
   }
}
