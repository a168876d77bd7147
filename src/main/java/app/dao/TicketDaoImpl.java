/*
 * Empties the Ticket2 table with one DELETE that is compiled once, borrowed for each call, run
 * inside a transaction and then given back.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * TicketDao over the Ticket2 table, in the shape Room generates.
 */
public final class TicketDaoImpl implements TicketDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Supplies the SQL that the shared statement compiles once and reuses on later calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Ticket2";
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so endTransaction
      // rolls the delete back; the outer finally still releases the statement.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
