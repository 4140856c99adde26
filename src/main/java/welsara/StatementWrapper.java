package welsara;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Wrapper;

/**
 * Every Statement call is forwarded and any SQLException is passed through wrapSqlException before
 * being rethrown. The execute, update, batch, result-set and connection calls go through the
 * superclass, while the other calls go straight to the delegate.
 */
public final class StatementWrapper extends AbstractStatement implements AutoCloseable, Wrapper, Statement {
   protected static transient String tag = "99359";

   /**
    * The handle and the driver statement are both handed to AbstractStatement, which holds the
    * delegate used below.
    */
   StatementWrapper(ConnectionHandle handle, Statement statement) {
      super(handle, statement);
   }

   /**
    * This answers for the wrapped driver statement, not for this wrapper class.
    */
   public final boolean isWrapperFor(Class iface) throws SQLException {
      try {
         return this.delegate.isWrapperFor(iface);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final ResultSet executeQuery(String sql) throws SQLException {
      try {
         // This is routed through the superclass rather than the delegate, so AbstractStatement's
         // handling runs around the query.
         return super.executeQuery(sql);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int executeUpdate(String sql) throws SQLException {
      try {
         return super.executeUpdate(sql);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getMaxFieldSize() throws SQLException {
      try {
         return this.delegate.getMaxFieldSize();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setMaxFieldSize(int max) throws SQLException {
      try {
         this.delegate.setMaxFieldSize(max);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getMaxRows() throws SQLException {
      try {
         return this.delegate.getMaxRows();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setMaxRows(int max) throws SQLException {
      try {
         this.delegate.setMaxRows(max);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setEscapeProcessing(boolean enable) throws SQLException {
      try {
         this.delegate.setEscapeProcessing(enable);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getQueryTimeout() throws SQLException {
      try {
         return this.delegate.getQueryTimeout();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setQueryTimeout(int seconds) throws SQLException {
      try {
         this.delegate.setQueryTimeout(seconds);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void cancel() throws SQLException {
      try {
         this.delegate.cancel();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final SQLWarning getWarnings() throws SQLException {
      try {
         return this.delegate.getWarnings();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void clearWarnings() throws SQLException {
      try {
         this.delegate.clearWarnings();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setCursorName(String name) throws SQLException {
      try {
         this.delegate.setCursorName(name);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean execute(String sql) throws SQLException {
      try {
         // Like executeQuery, this goes through the superclass so that execution stays on one
         // path.
         return super.execute(sql);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   // declares no SQLException, so the wrapped exception is rethrown unchecked
   public final ResultSet getResultSet() {
      try {
         try {
            // This branch never runs. It only makes the SQLException catch below compile.
            if (false) {
               throw null;
            }
            return super.getResultSet();
         } catch (SQLException e) {
            throw this.wrapSqlException(e);
         }
      } catch (Throwable thrown) {
         // rethrowUnchecked always throws. The throw keyword only tells the compiler that the
         // method ends here.
         throw rethrowUnchecked(thrown);
      }
   }

   public final int getUpdateCount() throws SQLException {
      try {
         return this.delegate.getUpdateCount();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean getMoreResults() throws SQLException {
      try {
         return this.delegate.getMoreResults();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setFetchDirection(int direction) throws SQLException {
      try {
         this.delegate.setFetchDirection(direction);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getFetchDirection() throws SQLException {
      try {
         return this.delegate.getFetchDirection();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setFetchSize(int rows) throws SQLException {
      try {
         this.delegate.setFetchSize(rows);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getFetchSize() throws SQLException {
      try {
         return this.delegate.getFetchSize();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getResultSetConcurrency() throws SQLException {
      try {
         return this.delegate.getResultSetConcurrency();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getResultSetType() throws SQLException {
      try {
         return this.delegate.getResultSetType();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void addBatch(String sql) throws SQLException {
      try {
         this.delegate.addBatch(sql);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void clearBatch() throws SQLException {
      try {
         this.delegate.clearBatch();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int[] executeBatch() throws SQLException {
      try {
         // This goes through the superclass, unlike executeLargeBatch, which calls the delegate
         // directly.
         return super.executeBatch();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final Connection getConnection() throws SQLException {
      try {
         // The connection comes from the superclass, not from the delegate's getConnection.
         return super.getConnection();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean getMoreResults(int current) throws SQLException {
      try {
         return this.delegate.getMoreResults(current);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final ResultSet getGeneratedKeys() throws SQLException {
      try {
         return this.delegate.getGeneratedKeys();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
      try {
         return super.executeUpdate(sql, autoGeneratedKeys);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int executeUpdate(String sql, int... columnIndexes) throws SQLException {
      try {
         return super.executeUpdate(sql, columnIndexes);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int executeUpdate(String sql, String... columnNames) throws SQLException {
      try {
         return super.executeUpdate(sql, columnNames);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
      try {
         return super.execute(sql, autoGeneratedKeys);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean execute(String sql, int... columnIndexes) throws SQLException {
      try {
         return super.execute(sql, columnIndexes);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean execute(String sql, String... columnNames) throws SQLException {
      try {
         return super.execute(sql, columnNames);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final int getResultSetHoldability() throws SQLException {
      try {
         return this.delegate.getResultSetHoldability();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean isClosed() throws SQLException {
      try {
         return this.delegate.isClosed();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setPoolable(boolean poolable) throws SQLException {
      try {
         this.delegate.setPoolable(poolable);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean isPoolable() throws SQLException {
      try {
         return this.delegate.isPoolable();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void closeOnCompletion() throws SQLException {
      try {
         this.delegate.closeOnCompletion();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final boolean isCloseOnCompletion() throws SQLException {
      try {
         return this.delegate.isCloseOnCompletion();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long getLargeUpdateCount() throws SQLException {
      try {
         return this.delegate.getLargeUpdateCount();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final void setLargeMaxRows(long max) throws SQLException {
      try {
         this.delegate.setLargeMaxRows(max);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long getLargeMaxRows() throws SQLException {
      try {
         return this.delegate.getLargeMaxRows();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long[] executeLargeBatch() throws SQLException {
      try {
         // This bypasses the superclass and goes straight to the delegate, so only the
         // SQLException wrapping applies.
         return this.delegate.executeLargeBatch();
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long executeLargeUpdate(String sql) throws SQLException {
      try {
         // All executeLargeUpdate forms call the delegate directly, unlike their executeUpdate
         // counterparts, which go through the superclass.
         return this.delegate.executeLargeUpdate(sql);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long executeLargeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
      try {
         return this.delegate.executeLargeUpdate(sql, autoGeneratedKeys);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long executeLargeUpdate(String sql, int... columnIndexes) throws SQLException {
      try {
         return this.delegate.executeLargeUpdate(sql, columnIndexes);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   public final long executeLargeUpdate(String sql, String... columnNames) throws SQLException {
      try {
         return this.delegate.executeLargeUpdate(sql, columnNames);
      } catch (SQLException e) {
         throw this.wrapSqlException(e);
      }
   }

   // throws any throwable without the compiler requiring it to be declared
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original object is thrown as is. The method never
      // returns; its return type only lets callers write throw.
      throw (T) thrown;
   }
}
