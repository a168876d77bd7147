package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds Settings.notificationBalanceTime, reaching the current schema (version 52); existing rows
 * get an empty time.
 */
final class SeventhAutoMigration extends Migration {
    public SeventhAutoMigration() {
        super(48, 52);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // SQLite adds a NOT NULL column only with a default, so existing rows get ''.
        database.execSQL("ALTER TABLE `Settings` ADD COLUMN `notificationBalanceTime` TEXT NOT NULL DEFAULT ''");
    }
}
