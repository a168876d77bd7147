/*
 * Builds and checks the app's Room database at schema version 52 with six tables, and hands out
 * lazily created DAO objects bound to it. createOpenHelper wires a RoomOpenHelper delegate into
 * the SQLite open helper. On a fresh file the delegate creates every table and records the schema
 * hash. On an older file Room runs the migrations from getAutoMigrations, or drops and recreates
 * the tables when it falls back destructively, and then compares each real table with an expected
 * description. onOpen stores the connection and starts the invalidation tracker, whose table list
 * must name the same six tables. clearAllTables empties all tables in one transaction and then
 * compacts the file.
 */
package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.BankCardDao;
import app.dao.BankCardDaoImpl;
import app.dao.InstructionOrderDao;
import app.dao.InstructionOrderDaoImpl;
import app.dao.MyOrderCourierDao;
import app.dao.MyOrderCourierDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.SettingsDao;
import app.dao.SettingsDaoImpl;
import app.dao.TicketDao;
import app.dao.TicketDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These four fields cache DAO instances, and null means not yet created. Volatile makes a DAO
     * built under the lock visible to threads that later read the field without locking.
     */
    private volatile TicketDao ticketDao;

    private volatile SettingsDao settingsDao;

    private volatile NotificationDao notificationDao;

    private volatile BankCardDao bankCardDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
        // Version 52 is the schema version this code expects; a file with a lower version goes
        // through migrations. RoomOpenHelper calls the delegate methods below to create, reset,
        // open and check the database.
        final SupportSQLiteOpenHelper.Callback _openCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(52) {
                    @Override
                    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                        // The column types, NOT NULL flags, defaults and primary keys in these
                        // statements must match the expectations built in onValidateSchema, or the
                        // check after a migration fails. For example, rating and
                        // notificationBalanceTime carry DEFAULT '' here and the default "''"
                        // there.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`sid` INTEGER NOT NULL, `token` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `legalEntityType` INTEGER NOT NULL, `fio` TEXT NOT NULL, `rating` TEXT NOT NULL DEFAULT '', `phone` TEXT NOT NULL, `city_string` TEXT NOT NULL, `balance` TEXT NOT NULL, `bonus_acc` TEXT NOT NULL, `onDuty` INTEGER NOT NULL, `dutyEnabled` INTEGER NOT NULL, `dutySoon` INTEGER NOT NULL, `dutyCanBeEnabled` INTEGER NOT NULL, `crmVisible` INTEGER NOT NULL, `isCrm` INTEGER NOT NULL, `infoTime` TEXT NOT NULL, `notificationBalanceTime` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL, `selfEmployed` INTEGER NOT NULL, `needEditCheckOnline` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `autoWork` INTEGER NOT NULL, `autoWorkEnabled` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `premiumState` INTEGER NOT NULL, `orderHideComission` INTEGER NOT NULL, `apiUrl` TEXT NOT NULL, `lastAppVersion` TEXT NOT NULL, `fnsStatus` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
                        // Ticket2 and notification leave some columns without NOT NULL, so those
                        // fields may hold NULL. The validation entries below mark the same columns
                        // with false.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Ticket2` (`open` INTEGER NOT NULL, `idTicket` INTEGER NOT NULL, `idSearch` INTEGER, `title` TEXT NOT NULL, `ticketItems` TEXT, PRIMARY KEY(`idTicket`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `MyOrderDaoModel` (`id` INTEGER NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `InstructionModelDao` (`id` INTEGER NOT NULL, `instruction` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `numberCard` TEXT NOT NULL, `paySistemCard` TEXT NOT NULL, `balanceCard` INTEGER NOT NULL, `issuer` TEXT NOT NULL, `selectedAutoPay` INTEGER NOT NULL, `inChecked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `link` TEXT, `isCheckOnlineDone` INTEGER, `newNotification` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                        // room_master_table holds a single row under a fixed id, so INSERT OR
                        // REPLACE overwrites it and recording the hash again never adds a second
                        // row. The hash written here must equal the first hash passed to
                        // RoomOpenHelper below.
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '631d40e1eb9f8f9e6bc5d6c1acac1667')");
                    }

                    @Override
                    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                        // Used when Room resets the database instead of migrating. RoomOpenHelper
                        // follows this with createAllTables, and the registered callbacks then get
                        // onDestructiveMigration.
                        db.execSQL("DROP TABLE IF EXISTS `Settings`");
                        db.execSQL("DROP TABLE IF EXISTS `Ticket2`");
                        db.execSQL("DROP TABLE IF EXISTS `MyOrderDaoModel`");
                        db.execSQL("DROP TABLE IF EXISTS `InstructionModelDao`");
                        db.execSQL("DROP TABLE IF EXISTS `BankCard`");
                        db.execSQL("DROP TABLE IF EXISTS `notification`");
                        // mCallbacks may be null when the builder was given no callbacks, so every
                        // callback loop checks it first. The size is read once before the loop
                        // starts.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                        // User callbacks run only after createAllTables has built every table, so
                        // a callback can insert starting rows.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                        // mDatabase is set before internalInitInvalidationTracker, which works on
                        // this connection. Both happen before the user onOpen callbacks, so those
                        // callbacks get a database whose tracker is already set up.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                        // Removes Room's FTS sync triggers before any migration changes the
                        // tables.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Left empty, because the schema has no FTS tables whose triggers would need
                    // to be re-created.
                    @Override
                    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                    }

                    @NonNull
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            @NonNull final SupportSQLiteDatabase db) {
                        // Each TableInfo.Column gives the name, the SQL type, whether the column
                        // is NOT NULL, its position in the primary key (0 when it is not part of
                        // the key) and its default. sid is position 1 because it is the only key
                        // column. The map is sized to the 35 expected columns.
                        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(35);
                        _columnsSettings.put("sid", new TableInfo.Column("sid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("legalEntityType", new TableInfo.Column("legalEntityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("fio", new TableInfo.Column("fio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // A default given here is part of the check. An old Settings table whose
                        // rating column lacks DEFAULT '' would fail validation even if the name
                        // and type match.
                        _columnsSettings.put("rating", new TableInfo.Column("rating", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("city_string", new TableInfo.Column("city_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("bonus_acc", new TableInfo.Column("bonus_acc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("onDuty", new TableInfo.Column("onDuty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("dutyEnabled", new TableInfo.Column("dutyEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("dutySoon", new TableInfo.Column("dutySoon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("dutyCanBeEnabled", new TableInfo.Column("dutyCanBeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("crmVisible", new TableInfo.Column("crmVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("isCrm", new TableInfo.Column("isCrm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("infoTime", new TableInfo.Column("infoTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("notificationBalanceTime", new TableInfo.Column("notificationBalanceTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("selfEmployed", new TableInfo.Column("selfEmployed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("needEditCheckOnline", new TableInfo.Column("needEditCheckOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("autoWork", new TableInfo.Column("autoWork", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("autoWorkEnabled", new TableInfo.Column("autoWorkEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("premiumState", new TableInfo.Column("premiumState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("orderHideComission", new TableInfo.Column("orderHideComission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("apiUrl", new TableInfo.Column("apiUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("lastAppVersion", new TableInfo.Column("lastAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsSettings.put("fnsStatus", new TableInfo.Column("fnsStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // No foreign keys or indices are expected, so empty sets are compared. An
                        // index that exists only on the real table would make the comparison fail.
                        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoSettings = new TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
                        // TableInfo.read inspects the live table. A missing table yields an info
                        // with no columns, which cannot equal the expected one.
                        final TableInfo _existingSettings = TableInfo.read(db, "Settings");
                        // Checking stops at the first table that differs. The message names the
                        // table and its entity class and prints the expected and found layouts,
                        // and the open then fails with it.
                        if (!_infoSettings.equals(_existingSettings)) {
                            return new RoomOpenHelper.ValidationResult(false, "Settings(com.app.peshkariki.Model.Settings).\n"
                                    + " Expected:\n" + _infoSettings + "\n"
                                    + " Found:\n" + _existingSettings);
                        }
                        // Ticket2 follows the same pattern with five columns. The lookup uses the
                        // table name as created, not the entity class name shown in the message.
                        final HashMap<String, TableInfo.Column> _columnsTicket2 = new HashMap<String, TableInfo.Column>(5);
                        _columnsTicket2.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // The primary key is idTicket, not the first column open. idSearch and
                        // ticketItems are nullable (false), matching their lack of NOT NULL in the
                        // CREATE statement.
                        _columnsTicket2.put("idTicket", new TableInfo.Column("idTicket", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTicket2.put("idSearch", new TableInfo.Column("idSearch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTicket2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsTicket2.put("ticketItems", new TableInfo.Column("ticketItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysTicket2 = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesTicket2 = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoTicket2 = new TableInfo("Ticket2", _columnsTicket2, _foreignKeysTicket2, _indicesTicket2);
                        final TableInfo _existingTicket2 = TableInfo.read(db, "Ticket2");
                        if (!_infoTicket2.equals(_existingTicket2)) {
                            return new RoomOpenHelper.ValidationResult(false, "Ticket2(com.app.peshkariki.Model.Ticket.Ticket2).\n"
                                    + " Expected:\n" + _infoTicket2 + "\n"
                                    + " Found:\n" + _existingTicket2);
                        }
                        final HashMap<String, TableInfo.Column> _columnsMyOrderDaoModel = new HashMap<String, TableInfo.Column>(2);
                        _columnsMyOrderDaoModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        // order is an SQL keyword, so any hand-written query on this column must
                        // quote it with backticks, as the CREATE statement does.
                        _columnsMyOrderDaoModel.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysMyOrderDaoModel = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesMyOrderDaoModel = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoMyOrderDaoModel = new TableInfo("MyOrderDaoModel", _columnsMyOrderDaoModel, _foreignKeysMyOrderDaoModel, _indicesMyOrderDaoModel);
                        final TableInfo _existingMyOrderDaoModel = TableInfo.read(db, "MyOrderDaoModel");
                        if (!_infoMyOrderDaoModel.equals(_existingMyOrderDaoModel)) {
                            return new RoomOpenHelper.ValidationResult(false, "MyOrderDaoModel(com.app.peshkariki.Model.MyOrderDaoModel).\n"
                                    + " Expected:\n" + _infoMyOrderDaoModel + "\n"
                                    + " Found:\n" + _existingMyOrderDaoModel);
                        }
                        final HashMap<String, TableInfo.Column> _columnsInstructionModelDao = new HashMap<String, TableInfo.Column>(2);
                        _columnsInstructionModelDao.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsInstructionModelDao.put("instruction", new TableInfo.Column("instruction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysInstructionModelDao = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesInstructionModelDao = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoInstructionModelDao = new TableInfo("InstructionModelDao", _columnsInstructionModelDao, _foreignKeysInstructionModelDao, _indicesInstructionModelDao);
                        final TableInfo _existingInstructionModelDao = TableInfo.read(db, "InstructionModelDao");
                        if (!_infoInstructionModelDao.equals(_existingInstructionModelDao)) {
                            return new RoomOpenHelper.ValidationResult(false, "InstructionModelDao(com.app.peshkariki.Model.InstructionModelDao).\n"
                                    + " Expected:\n" + _infoInstructionModelDao + "\n"
                                    + " Found:\n" + _existingInstructionModelDao);
                        }
                        // BankCard's id is its only key column (position 1). The other six columns
                        // are all NOT NULL, matching the CREATE statement.
                        final HashMap<String, TableInfo.Column> _columnsBankCard = new HashMap<String, TableInfo.Column>(7);
                        _columnsBankCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBankCard.put("numberCard", new TableInfo.Column("numberCard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBankCard.put("paySistemCard", new TableInfo.Column("paySistemCard", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBankCard.put("balanceCard", new TableInfo.Column("balanceCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBankCard.put("issuer", new TableInfo.Column("issuer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBankCard.put("selectedAutoPay", new TableInfo.Column("selectedAutoPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsBankCard.put("inChecked", new TableInfo.Column("inChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysBankCard = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesBankCard = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoBankCard = new TableInfo("BankCard", _columnsBankCard, _foreignKeysBankCard, _indicesBankCard);
                        final TableInfo _existingBankCard = TableInfo.read(db, "BankCard");
                        if (!_infoBankCard.equals(_existingBankCard)) {
                            return new RoomOpenHelper.ValidationResult(false, "BankCard(com.app.peshkariki.Model.BankCard).\n"
                                    + " Expected:\n" + _infoBankCard + "\n"
                                    + " Found:\n" + _existingBankCard);
                        }
                        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(7);
                        // notification is keyed by a TEXT id and its table name is lowercase. The
                        // name must read the same here, in the CREATE and DROP statements, in
                        // clearAllTables and in the invalidation tracker.
                        _columnsNotification.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // isCheckOnlineDone is nullable and has no expected default. That matches
                        // the column Migration41To42 adds with DEFAULT NULL.
                        _columnsNotification.put("isCheckOnlineDone", new TableInfo.Column("isCheckOnlineDone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsNotification.put("newNotification", new TableInfo.Column("newNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                        final TableInfo _existingNotification = TableInfo.read(db, "notification");
                        if (!_infoNotification.equals(_existingNotification)) {
                            return new RoomOpenHelper.ValidationResult(false, "notification(com.app.peshkariki.Model.Notification).\n"
                                    + " Expected:\n" + _infoNotification + "\n"
                                    + " Found:\n" + _existingNotification);
                        }
                        // All six tables matched, so the open continues.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "631d40e1eb9f8f9e6bc5d6c1acac1667", "bac14b7b2eb9b69d144d575516550f71");
        // Passes the context, the file name and the callback above to whatever
        // SupportSQLiteOpenHelper factory the builder configured. The file is opened only when a
        // database is first requested, so none of the delegate methods run before that.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The callback travels inside the configuration rather than being attached to the helper
        // afterwards. The returned helper serves every later connection Room makes.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables or views, so both maps are empty and only the six listed
        // base tables are tracked. A table left out of this list would not notify observers when
        // its rows change.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Settings","Ticket2","MyOrderDaoModel","InstructionModelDao","BankCard","notification");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries, because the
        // deletes and the VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction. Either every table is emptied or, if a
            // statement throws, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Settings`");
            _db.execSQL("DELETE FROM `Ticket2`");
            _db.execSQL("DELETE FROM `MyOrderDaoModel`");
            _db.execSQL("DELETE FROM `InstructionModelDao`");
            _db.execSQL("DELETE FROM `BankCard`");
            _db.execSQL("DELETE FROM `notification`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when a delete throws. In that case the work is rolled back,
            // because setTransactionSuccessful was never reached.
            super.endTransaction();
            // The FULL checkpoint moves write-ahead-log pages into the main file so that VACUUM
            // can then shrink it. The cursor is closed at once, since only the side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If clearAllTables was called within an
            // outer transaction, endTransaction leaves that transaction open and the compaction is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its generated implementation reports.
        // Room uses this to match the converters given to the builder with the DAOs that need
        // them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MyOrderCourierDao.class, MyOrderCourierDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BankCardDao.class, BankCardDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TicketDao.class, TicketDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SettingsDao.class, SettingsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InstructionOrderDao.class, InstructionOrderDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty, so the builder need not supply any spec objects. Migration45To46
        // builds its own spec instead of taking one from autoMigrationSpecsMap.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // autoMigrationSpecsMap is not read. Room chains these migrations by their start and end
        // versions to bring an older file toward version 52. Steps that run no SQL, such as 40 to
        // 41, still let the chain pass through those versions.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        _autoMigrations.add(new Migration40To41());
        _autoMigrations.add(new Migration41To42());
        _autoMigrations.add(new Migration44To45());
        _autoMigrations.add(new Migration45To46());
        _autoMigrations.add(new FifthAutoMigration());
        _autoMigrations.add(new SixthAutoMigration());
        _autoMigrations.add(new SeventhAutoMigration());
        return _autoMigrations;
    }

    @Override
    public SettingsDao getSettingsDao() {
        // Double-checked locking: the unlocked read returns a cached DAO cheaply. The second check
        // inside synchronized(this) stops two threads that both saw null from creating two
        // instances.
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new SettingsDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }

    @Override
    public TicketDao getTicketDao() {
        // Uses the same locked, lazy creation as getSettingsDao, keeping one TicketDao per
        // database instance.
        if (ticketDao != null) {
            return ticketDao;
        } else {
            synchronized(this) {
                if(ticketDao == null) {
                    ticketDao = new TicketDaoImpl(this);
                }
                return ticketDao;
            }
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        // Uses the same locked, lazy creation, keeping one NotificationDao per database instance.
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized(this) {
                if(notificationDao == null) {
                    notificationDao = new NotificationDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }

    @Override
    public BankCardDao getBankCardDao() {
        // Uses the same locked, lazy creation, keeping one BankCardDao per database instance.
        if (bankCardDao != null) {
            return bankCardDao;
        } else {
            synchronized(this) {
                if(bankCardDao == null) {
                    bankCardDao = new BankCardDaoImpl(this);
                }
                return bankCardDao;
            }
        }
    }
}
