/*
 * Declares the step from schema version 44 to 45 so Room can chain past it without touching any
 * table.
 */
package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration44To45 extends Migration {
    public Migration44To45() {
        super(44, 45);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // No schema changes in this step.
    }
}
