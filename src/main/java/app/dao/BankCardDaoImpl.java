package app.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * BankCardDao, in the shape Room generates; the DAO declares no query yet.
 */
public final class BankCardDaoImpl implements BankCardDao {
  private final RoomDatabase __db;

  public BankCardDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * There is no query, hence no TypeConverter to supply, so the list stays empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
