/*
 * Runs one sync step against a Database: the holder's subscribers and stored timestamp go to
 * processEntries, and its result becomes the holder's new timestamp, so each run carries forward
 * from the last.
 */
package welsara;

import java.util.Collection;

final class CollectionSyncTask extends BaseSerializableValue implements cy {
   protected final transient PeriodicTask holder;

   @Override
   public final Object convert(Object value) {
      this.syncCollection((Database)value);
      return ResultSentinel.INSTANCE;
   }

   public final void syncCollection(Database db) {
      PeriodicTask.setTimestamp(this.holder, db.processEntries(PeriodicTask.getSubscribers(this.holder), PeriodicTask.getTimestamp(this.holder)));
   }

   CollectionSyncTask(PeriodicTask holder) {
      super(1);
      this.holder = holder;
   }
}
