/*
 * A Database that stores nothing: write, record and delete methods do nothing, lookups return
 * null, empty lists, zero counts or false, and statement and metadata accessors throw
 * UnsupportedOperationException. Only close() touches the connection held by the base class, and
 * isClosed() always reports true. The constructor resolves the PunishmentService plugin through
 * the host and hands it, with the connection, to Database.
 */
package welsara;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;

public final class NullDatabaseHandler extends Database {
    protected static transient String placeholderText = "";

    public final void saveEntry(PunishmentEntry entry) {
   }

   /**
    * The statement-building and metadata accessors throw rather than return null, so code that
    * needs a real SQL connection fails at the call.
    */
   public final PooledPreparedStatement buildStatement(CharSequence query) {
      throw new UnsupportedOperationException();
   }

   public final boolean matchValues(String first, String second, String third) {
      return false;
   }

   /**
    * The one query that returns a live value: the system clock in milliseconds, not a database
    * time.
    */
   public final long currentTime() {
      return System.currentTimeMillis();
   }

   /**
    * Reports closed whatever the connection state, even before close() runs.
    */
   public final boolean isClosed() {
      return true;
   }

   public final void commit() {
   }

   public final void prepareKind(Connection connection, Kind kind, boolean flag) {
   }

   public final Statement createStatement() {
      throw new UnsupportedOperationException();
   }

   public final PunishmentEntry readEntry(ResultSet results, EntryFilter flags) {
      throw new UnsupportedOperationException();
   }

   public final void recordSeen(String name, String uuid, String ip) {
   }

   /**
    * Every list-returning lookup returns ListFactory.emptyList() regardless of its arguments.
    */
   public final List findEntries(String uuid, String ip, EntryFilter flags, String server, boolean activeOnly) {
      return ListFactory.emptyList();
   }

   public final boolean matchesKind(Kind kind, String value) {
      return false;
   }

   public final void deleteEntries(String uuid, long before) {
   }

   public final void writeEntry(String first, String second, CharSequence text, PunishmentEntry entry) {
   }

   public final void runQuery(String query) {
   }

   public final void writeEntryFlagged(String first, String second, CharSequence text, PunishmentEntry entry, boolean flag) {
   }

   public final Collection listRange(EntryFilter flags, int start, int amount) {
      return ListFactory.emptyList();
   }

   public final List readEntries(EntryFilter flags, ResultSet results) {
      return ListFactory.emptyList();
   }

   /**
    * Single-entry lookups return null, so callers must treat null as no match.
    */
   public final PunishmentEntry findEntry(String uuid, String ip, EntryFilter flags) {
      return null;
   }

   public final void recordAction(String first, String second, MessageKind action) {
   }

   public final DatabaseMetaData getMetaData() {
      throw new UnsupportedOperationException();
   }

   public final void clearKind(Kind kind) {
   }

   /**
    * Returns -1 rather than the supplied fallback; for example, lookupId(t, 10) gives -1.
    */
   public final long lookupId(String table, long fallback) {
      return -1L;
   }

   public final long countByKind(Kind kind, boolean activeOnly) {
      return 0L;
   }

   public final boolean hasKind(Kind kind) {
      return false;
   }

   public final PunishmentEntry findEntryFiltered(String uuid, String ip, EntryFilter flags, String server, boolean activeOnly) {
      return null;
   }

   public final List findEntriesBy(String first, EntryFilter flags, String second) {
      return ListFactory.emptyList();
   }

   public final List listByName(String name) {
      return ListFactory.emptyList();
   }

   public final PunishmentEntry findEntryBy(long id, EntryFilter flags, String server) {
      return null;
   }

   public final void setEnabled(boolean enabled) {
   }

   public final Endpoint findEndpoint(String name) {
      return null;
   }

   public final void deleteEntry(PunishmentEntry entry) {
   }

   /**
    * Returns the timestamp it was given and touches no subscriber, so a caller passing 5000 gets
    * 5000 back, and its next poll starts from the same point.
    */
   public final long processEntries(Collection subscribers, long lastTimestamp) {
      return lastTimestamp;
   }

   public final long countKind(Kind kind) {
      return 0L;
   }

   public final long count() {
      return 0L;
   }

   public final void close() {
      // The base connection is closed only when Database.stateTokens() is non-null. With a null
      // connection the method returns without doing anything.
      String[] tokens = Database.stateTokens();

      if (tokens != null) {
         Connection connection = this.getConnection();
         if (connection == null) {
            return;
         }

         try {
            connection.close();
         } catch (SQLException e) {
            // rethrow never returns. The throw lets the compiler treat this branch as ending, and
            // the SQLException propagates unchecked.
            throw rethrow(e);
         }
      }

   }

   public final List listByKey(String key) {
      return ListFactory.emptyList();
   }

   public final void publish(MessageKind action, CharSequence text) {
   }

   public final void transfer(String source, String target, String mode) {
   }

   public final boolean existsByName(String name) {
      return false;
   }

   public NullDatabaseHandler(PluginHost host, Connection connection) {
      // Looks up the plugin for PunishmentService through the host and passes it with the
      // connection to Database, so host must not be null.
      super(host, host.getPluginByClass(PunishmentService.class), connection);
   }

   public final boolean containsEntry(PunishmentEntry entry) {
      return false;
   }

   // throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast is not checked at run time, so the original exception is thrown as is,
      // while T is inferred as RuntimeException at the call site.
      throw (T) thrown;
   }

   static {
   }
}
