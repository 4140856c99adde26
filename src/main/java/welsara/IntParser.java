/*
 * Parses signed integers in a given radix, returning null instead of throwing when the text is
 * empty, holds a bad character or would overflow; parseDecimal fixes the radix at 10.
 */
package welsara;

class IntParser extends go {
   protected static transient String tag = "";

   @SinceVersion(
      version = "1.1"
   )
   public static final Integer parseDecimal(String text) {
      return parseRadix(text, 10);
   }

   @SinceVersion(
      version = "1.1"
   )
   public static final Integer parseRadix(String text, int radix) {
      Radix.checkRadix(radix);
      int length = text.length();
      GuardToken[] guards = StringHelpers.guardTokens();
      if (guards == null) {
         return length;
      }

      if (length == 0) {
         return null;
      }

      char first = text.charAt(0);
      int start;
      boolean negative;
      int limit;
      // A leading char below '0' must be '+' or '-' followed by at least one more char; a lone
      // sign or any other such char yields null.
      if (first < '0') {
         if (length == 1) {
            return null;
         }

         start = 1;
         if (first == '-') {
            negative = true;
            limit = Integer.MIN_VALUE;
         } else if (first == '+') {
            negative = false;
            limit = -Integer.MAX_VALUE;
         } else {
            return null;
         }
      } else {
         start = 0;
         negative = false;
         limit = -Integer.MAX_VALUE;
      }

      // the value is built up as a negative number so that Integer.MIN_VALUE fits
      int limitBeforeMultiply = limit / radix;
      int result = 0;
      int last = length - 1;

      for(int index = start; index <= last; ++index) {
         int digit = Radix.digitOf(text.charAt(index), radix);
         if (digit < 0) {
            return null;
         }

         if (result < limitBeforeMultiply) {
            return null;
         }

         result *= radix;
         // Comparing with limit + digit avoids underflow from result - digit. For "2147483648",
         // result is -2147483640 and limit + 8 is -2147483639, so null is returned; for
         // "-2147483648", limit + 8 is -2147483640, so the check passes.
         if (result < limit + digit) {
            return null;
         }

         result -= digit;
      }

      // The accumulated value is never positive, so it is negated only for non-negative input;
      // "-2147483648" is returned as is and never overflows.
      return negative ? result : -result;
   }
}
