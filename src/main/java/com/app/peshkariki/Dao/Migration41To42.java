/*
 * Upgrades schema version 41 to 42 by adding the nullable isCheckOnlineDone column to
 * notification; existing rows get NULL there.
 */
package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration41To42 extends Migration {
    public Migration41To42() {
        super(41, 42);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `notification` ADD COLUMN `isCheckOnlineDone` INTEGER DEFAULT NULL");
    }
}
