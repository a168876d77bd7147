/*
 * Declares the step from schema version 40 to 41 so Room can chain past it; the step changes no
 * tables.
 */
package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration40To41 extends Migration {
    public Migration40To41() {
        super(40, 41);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // No schema changes in this step.
    }
}
