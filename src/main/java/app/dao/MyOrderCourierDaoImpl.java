/*
 * Caches the courier's order list in the MyOrderDaoModel table with Room-style code. insert writes
 * a row through a prepared INSERT OR REPLACE inside a transaction. loadOrderDao reads the first
 * row back. Both block the calling thread and refuse to run from inside a suspending transaction.
 */
package app.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.app.peshkariki.Model.MyOrderDaoModel;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * MyOrderCourierDao over the MyOrderDaoModel table, in the shape Room generates.
 */
public final class MyOrderCourierDaoImpl implements MyOrderCourierDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyOrderDaoModel> __insertionAdapterOfMyOrderDaoModel;

  public MyOrderCourierDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyOrderDaoModel = new EntityInsertionAdapter<MyOrderDaoModel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // order is quoted with backticks because ORDER is an SQL keyword. OR REPLACE makes a row
        // with an existing id overwrite the stored list.
        return "INSERT OR REPLACE INTO `MyOrderDaoModel` (`id`,`order`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final MyOrderDaoModel entity) {
        // Index 1 is the id and 2 the JSON text, in the order of the column list.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getOrder());
      }
    };
  }

  @Override
  public void insert(final MyOrderDaoModel order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Committed only if setTransactionSuccessful is reached. An exception skips it, and
    // endTransaction then rolls the write back.
    try {
      __insertionAdapterOfMyOrderDaoModel.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The cached row, or null when nothing is cached yet.
   */
  @Override
  public MyOrderDaoModel loadOrderDao() {
    final String _sql = "SELECT * FROM MyOrderDaoModel LIMIT 1";
    // Zero argument slots, since the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final MyOrderDaoModel _result;
      if (_cursor.moveToFirst()) {
        _result = new MyOrderDaoModel(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Freed in finally, so a throw while mapping leaks neither the cursor nor the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
