/*
 * Stores and reads one instruction per order id in the InstructionModelDao table with Room-style
 * code. insert writes through a prepared INSERT OR REPLACE inside a transaction.
 * getInstructionByOrderId binds the id into a pooled query and maps at most one row. Both block
 * the calling thread and refuse to run from inside a suspending transaction.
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
import com.app.peshkariki.Model.InstructionModelDao;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * InstructionOrderDao over the InstructionModelDao table, in the shape Room generates.
 */
public final class InstructionOrderDaoImpl implements InstructionOrderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstructionModelDao> __insertionAdapterOfInstructionModelDao;

  public InstructionOrderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstructionModelDao = new EntityInsertionAdapter<InstructionModelDao>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes the id the key: inserting for an order that already has an instruction
        // overwrites it.
        return "INSERT OR REPLACE INTO `InstructionModelDao` (`id`,`instruction`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final InstructionModelDao entity) {
        // Placeholder 1 takes the id and 2 the instruction, matching the column list.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getInstruction());
      }
    };
  }

  @Override
  public void insert(final InstructionModelDao instruction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The write is committed only if setTransactionSuccessful is reached. After an exception,
    // endTransaction in finally rolls it back.
    try {
      __insertionAdapterOfInstructionModelDao.insert(instruction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public InstructionModelDao getInstructionByOrderId(final int orderId) {
    final String _sql = "SELECT * FROM InstructionModelDao WHERE id = ?";
    // One argument slot, for the order id. The statement goes back to Room's pool through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
      final InstructionModelDao _result;
      // An id with no stored row gives null.
      if (_cursor.moveToFirst()) {
        _result = new InstructionModelDao(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfInstruction));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed in finally, also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
