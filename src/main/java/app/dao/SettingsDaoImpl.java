/*
 * Reads and writes the settings row through Room-style code over 35 columns. insert binds every
 * Settings property into a prepared INSERT OR REPLACE and runs it in a transaction. getSettings
 * looks up each column index by name and copies the first row into a new Settings through its
 * setters. getCount counts the rows. The three boolean properties are stored as 1 or 0 and read
 * back with nonzero meaning true.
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
import com.app.peshkariki.Model.Settings;
import java.lang.Class;
import java.util.Collections;
import java.util.List;

/**
 * SettingsDao over the Settings table, in the shape Room generates.
 */
public final class SettingsDaoImpl implements SettingsDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled insert statement together with its binding logic. It is built once in the
   * constructor and reused on every insert.
   */
  private final EntityInsertionAdapter<Settings> __insertionAdapterOfSettings;

  public SettingsDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettings = new EntityInsertionAdapter<Settings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 35 columns and the 35 placeholders must stay in the same order as the bind indices
        // below, 1 for sid through 35 for fnsStatus. Adding a property means adding a column, a
        // placeholder and a bind. With OR REPLACE, writing a row whose key already exists replaces
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `Settings` (`sid`,`token`,`id`,`type`,`avatar`,`email`,`legalEntityType`,`fio`,`rating`,`phone`,`city_string`,`balance`,`bonus_acc`,`onDuty`,`dutyEnabled`,`dutySoon`,`dutyCanBeEnabled`,`crmVisible`,`isCrm`,`infoTime`,`notificationBalanceTime`,`city`,`selfEmployed`,`needEditCheckOnline`,`verified`,`latitude`,`longitude`,`autoWork`,`autoWorkEnabled`,`premium`,`premiumState`,`orderHideComission`,`apiUrl`,`lastAppVersion`,`fnsStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Settings entity) {
        // Indices start at 1, as SQLite placeholders do. Int properties go through bindLong and
        // text through bindString.
        statement.bindLong(1, entity.getSid());
        statement.bindString(2, entity.getToken());
        statement.bindString(3, entity.getId());
        statement.bindString(4, entity.getType());
        statement.bindString(5, entity.getAvatar());
        statement.bindString(6, entity.getEmail());
        statement.bindLong(7, entity.getLegalEntityType());
        statement.bindString(8, entity.getFio());
        statement.bindString(9, entity.getRating());
        statement.bindString(10, entity.getPhone());
        statement.bindString(11, entity.getCity_string());
        statement.bindString(12, entity.getBalance());
        statement.bindString(13, entity.getBonus_acc());
        statement.bindLong(14, entity.getOnDuty());
        statement.bindLong(15, entity.getDutyEnabled());
        statement.bindLong(16, entity.getDutySoon());
        statement.bindLong(17, entity.getDutyCanBeEnabled());
        // SQLite has no boolean type, so crmVisible is stored as 1 for true and 0 for false.
        final int _tmpCrmVisible = entity.getCrmVisible() ? 1 : 0;
        statement.bindLong(18, _tmpCrmVisible);
        // This property's getter is isCrm(), and its column is also named isCrm.
        final int _tmpIsCrm = entity.isCrm() ? 1 : 0;
        statement.bindLong(19, _tmpIsCrm);
        statement.bindString(20, entity.getInfoTime());
        statement.bindString(21, entity.getNotificationBalanceTime());
        statement.bindString(22, entity.getCity());
        statement.bindLong(23, entity.getSelfEmployed());
        statement.bindLong(24, entity.getNeedEditCheckOnline());
        statement.bindLong(25, entity.getVerified());
        statement.bindString(26, entity.getLatitude());
        statement.bindString(27, entity.getLongitude());
        statement.bindLong(28, entity.getAutoWork());
        statement.bindLong(29, entity.getAutoWorkEnabled());
        statement.bindLong(30, entity.getPremium());
        statement.bindLong(31, entity.getPremiumState());
        // Same 1/0 encoding for orderHideComission.
        final int _tmpOrderHideComission = entity.getOrderHideComission() ? 1 : 0;
        statement.bindLong(32, _tmpOrderHideComission);
        statement.bindString(33, entity.getApiUrl());
        statement.bindString(34, entity.getLastAppVersion());
        // The last placeholder, index 35, matching the count in the query.
        statement.bindLong(35, entity.getFnsStatus());
      }
    };
  }

  @Override
  public void insert(final Settings settings) {
    // Room's check that this blocking call is not made from a coroutine inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The write is committed only when setTransactionSuccessful is reached. An exception from
    // insert skips it, and endTransaction in finally then rolls the write back.
    try {
      __insertionAdapterOfSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The one row, or null when the table is empty.
   */
  @Override
  public Settings getSettings() {
    final String _sql = "SELECT * FROM Settings LIMIT 1";
    // Nothing to bind, so the statement has zero slots. It returns to Room's pool through release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name, so the table's physical column order does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLegalEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "legalEntityType");
      final int _cursorIndexOfFio = CursorUtil.getColumnIndexOrThrow(_cursor, "fio");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCity_string = CursorUtil.getColumnIndexOrThrow(_cursor, "city_string");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfBonus_acc = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_acc");
      final int _cursorIndexOfOnDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "onDuty");
      final int _cursorIndexOfDutyEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyEnabled");
      final int _cursorIndexOfDutySoon = CursorUtil.getColumnIndexOrThrow(_cursor, "dutySoon");
      final int _cursorIndexOfDutyCanBeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyCanBeEnabled");
      final int _cursorIndexOfCrmVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "crmVisible");
      final int _cursorIndexOfIsCrm = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrm");
      final int _cursorIndexOfInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "infoTime");
      final int _cursorIndexOfNotificationBalanceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationBalanceTime");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfSelfEmployed = CursorUtil.getColumnIndexOrThrow(_cursor, "selfEmployed");
      final int _cursorIndexOfNeedEditCheckOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "needEditCheckOnline");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAutoWork = CursorUtil.getColumnIndexOrThrow(_cursor, "autoWork");
      final int _cursorIndexOfAutoWorkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "autoWorkEnabled");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfPremiumState = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumState");
      final int _cursorIndexOfOrderHideComission = CursorUtil.getColumnIndexOrThrow(_cursor, "orderHideComission");
      final int _cursorIndexOfApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apiUrl");
      final int _cursorIndexOfLastAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAppVersion");
      final int _cursorIndexOfFnsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fnsStatus");
      final Settings _result;
      // moveToFirst is false only on an empty table; with LIMIT 1 at most one row comes back.
      if (_cursor.moveToFirst()) {
        // Built with the no-argument constructor, then filled column by column through setters, so
        // every stored value overwrites the property's default.
        _result = new Settings();
        _result.setSid(_cursor.getInt(_cursorIndexOfSid));
        _result.setToken(_cursor.getString(_cursorIndexOfToken));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
        _result.setLegalEntityType(_cursor.getInt(_cursorIndexOfLegalEntityType));
        _result.setFio(_cursor.getString(_cursorIndexOfFio));
        _result.setRating(_cursor.getString(_cursorIndexOfRating));
        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
        _result.setCity_string(_cursor.getString(_cursorIndexOfCity_string));
        _result.setBalance(_cursor.getString(_cursorIndexOfBalance));
        _result.setBonus_acc(_cursor.getString(_cursorIndexOfBonus_acc));
        _result.setOnDuty(_cursor.getInt(_cursorIndexOfOnDuty));
        _result.setDutyEnabled(_cursor.getInt(_cursorIndexOfDutyEnabled));
        _result.setDutySoon(_cursor.getInt(_cursorIndexOfDutySoon));
        _result.setDutyCanBeEnabled(_cursor.getInt(_cursorIndexOfDutyCanBeEnabled));
        // Any nonzero integer reads as true: 1 or 2 give true, and 0 gives false. This reverses
        // the 1/0 encoding used by insert.
        _result.setCrmVisible(_cursor.getInt(_cursorIndexOfCrmVisible) != 0);
        // The isCrm column is written through setCrm.
        _result.setCrm(_cursor.getInt(_cursorIndexOfIsCrm) != 0);
        _result.setInfoTime(_cursor.getString(_cursorIndexOfInfoTime));
        _result.setNotificationBalanceTime(_cursor.getString(_cursorIndexOfNotificationBalanceTime));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setSelfEmployed(_cursor.getInt(_cursorIndexOfSelfEmployed));
        _result.setNeedEditCheckOnline(_cursor.getInt(_cursorIndexOfNeedEditCheckOnline));
        _result.setVerified(_cursor.getInt(_cursorIndexOfVerified));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
        _result.setAutoWork(_cursor.getInt(_cursorIndexOfAutoWork));
        _result.setAutoWorkEnabled(_cursor.getInt(_cursorIndexOfAutoWorkEnabled));
        _result.setPremium(_cursor.getInt(_cursorIndexOfPremium));
        _result.setPremiumState(_cursor.getInt(_cursorIndexOfPremiumState));
        // Same nonzero-is-true reading for orderHideComission.
        _result.setOrderHideComission(_cursor.getInt(_cursorIndexOfOrderHideComission) != 0);
        _result.setApiUrl(_cursor.getString(_cursorIndexOfApiUrl));
        _result.setLastAppVersion(_cursor.getString(_cursorIndexOfLastAppVersion));
        // The last of the 35 columns. Every read above uses the index found by name, not a fixed
        // position.
        _result.setFnsStatus(_cursor.getInt(_cursorIndexOfFnsStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, so a throw while mapping, such as a missing column, leaks
      // neither the cursor nor the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // A result of 0 means getSettings would return null.
    final String _sql = "SELECT COUNT(*) FROM Settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, so the 0 fallback is reached only if the
      // cursor holds no row at all.
      if (_cursor.moveToFirst()) {
        // The count is the first and only column, index 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to an int, a boolean or a string, so no type converters are needed.
    return Collections.emptyList();
  }
}
