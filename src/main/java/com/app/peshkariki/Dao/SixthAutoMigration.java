package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Adds Settings.rating for version 48; existing rows get an empty rating.
 */
final class SixthAutoMigration extends Migration {
    public SixthAutoMigration() {
        super(47, 48);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // SQLite adds a NOT NULL column only with a default, so existing rows get ''.
        database.execSQL("ALTER TABLE `Settings` ADD COLUMN `rating` TEXT NOT NULL DEFAULT ''");
    }
}
