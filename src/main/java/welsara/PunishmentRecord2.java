/*
 * Holds a fixed expiry and a mutable reason and server name. Its limit checks, hashCode and equals
 * all read EntryFilter.getMode(), so their results change with that shared mode; in mode 0 they
 * compare or hash all three fields. isAtOrAboveLimit is the negation of isUnderLimit only when the
 * mode is 0.
 */
package welsara;

import java.util.Objects;

final class PunishmentRecord2 {
   private final transient long expiry;
   private transient String reason;
   private transient String server;
   protected static transient String spare = "10956";

   public final String toString() {
      return Objects.toString(this.reason);
   }

   public final boolean isUnderLimit() {
      int mode = EntryFilter.getMode();
      return mode != 0?this.reason != null && this.expiry != '\uffff':this.expiry < '\uffff' && this.reason != null && this.server != null;
   }

   public final boolean isAtOrAboveLimit() {
      int mode = EntryFilter.getMode();
      boolean result = this.isUnderLimit();
      if(mode == 0) {
         result = !result;
      }

      return result;
   }

   public final long getExpiry() {
      return this.expiry;
   }

   public final String getReason() {
      return this.reason;
   }

   public final void setReason(String reason) {
      this.reason = reason;
   }

   public final String getServer() {
      return this.server;
   }

   public final void setServer(String server) {
      this.server = server;
   }

   public PunishmentRecord2(long expiry, String reason, String server) {
      this.expiry = expiry;
      this.reason = reason;
      this.server = server;
   }

   public final int hashCode() {
      int mode = EntryFilter.getMode();
      long expiry = this.expiry;
      // Folds the 64-bit expiry into an int by XORing its high and low halves, then mixes each
      // field in by multiplying by 31; a null field adds 0.
      int result = ((int)(expiry ^ expiry >>> 32)) * 31;
      result = (result + (mode == 0 && this.reason != null?this.reason.hashCode():0)) * 31;
      if(mode == 0) {
         result += this.server != null?this.server.hashCode():0;
      }

      return result;
   }

   public final boolean equals(Object other) {
      int mode = EntryFilter.getMode();
      if(mode != 0 || this == other) {
         return true;
      } else if(!(other instanceof PunishmentRecord2)) {
         return false;
      } else {
         PunishmentRecord2 record = (PunishmentRecord2)other;
         if(this.expiry != record.expiry) {
            return false;
         } else if(!ObjectUtils.areEqual(this.reason, record.reason)) {
            return false;
         } else {
            return ObjectUtils.areEqual(this.server, record.server);
         }
      }
   }
}
