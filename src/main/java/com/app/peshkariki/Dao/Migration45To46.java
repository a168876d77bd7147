/*
 * Upgrades schema version 45 to 46 by rebuilding the Settings table. migrate creates the new table
 * under a temporary name and copies every row into it. It then drops the old table and renames the
 * new one. Finally the spec runs its own post-migration step on the result.
 */
package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.SettingsMigrationSpec;

final class Migration45To46 extends Migration {
    /**
     * The spec is created here rather than supplied by Room, and its onPostMigrate is called by
     * hand at the end of migrate.
     */
    private final AutoMigrationSpec autoMigrationSpec = new SettingsMigrationSpec();

    public Migration45To46() {
        super(45, 46);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Settings` (`sid` INTEGER NOT NULL, `token` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `legalEntityType` INTEGER NOT NULL, `fio` TEXT NOT NULL, `phone` TEXT NOT NULL, `city_string` TEXT NOT NULL, `balance` TEXT NOT NULL, `bonus_acc` TEXT NOT NULL, `isOnDuty` INTEGER NOT NULL, `isDutyEnabled` INTEGER NOT NULL, `dutySoon` INTEGER NOT NULL, `dutyCanBeEnabled` INTEGER NOT NULL, `crmVisible` INTEGER NOT NULL, `isCrm` INTEGER NOT NULL, `infoTime` TEXT NOT NULL, `city` TEXT NOT NULL, `isSelfEmployed` INTEGER NOT NULL, `isNeedEditCheckOnline` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `autoWork` INTEGER NOT NULL, `autoWorkEnabled` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `premiumState` INTEGER NOT NULL, `orderHideComission` INTEGER NOT NULL, `apiUrl` TEXT NOT NULL, `lastAppVersion` TEXT NOT NULL, `fnsStatus` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        // The copy names its source columns explicitly, so the old Settings must already have
        // every listed column, such as isOnDuty, or this statement throws. Old columns that are
        // not listed are lost with the old table.
        database.execSQL("INSERT INTO `_new_Settings` (`sid`,`token`,`id`,`type`,`avatar`,`email`,`legalEntityType`,`fio`,`phone`,`city_string`,`balance`,`bonus_acc`,`isOnDuty`,`isDutyEnabled`,`dutySoon`,`dutyCanBeEnabled`,`crmVisible`,`isCrm`,`infoTime`,`city`,`isSelfEmployed`,`isNeedEditCheckOnline`,`verified`,`latitude`,`longitude`,`autoWork`,`autoWorkEnabled`,`premium`,`premiumState`,`orderHideComission`,`apiUrl`,`lastAppVersion`,`fnsStatus`) SELECT `sid`,`token`,`id`,`type`,`avatar`,`email`,`legalEntityType`,`fio`,`phone`,`city_string`,`balance`,`bonus_acc`,`isOnDuty`,`isDutyEnabled`,`dutySoon`,`dutyCanBeEnabled`,`crmVisible`,`isCrm`,`infoTime`,`city`,`isSelfEmployed`,`isNeedEditCheckOnline`,`verified`,`latitude`,`longitude`,`autoWork`,`autoWorkEnabled`,`premium`,`premiumState`,`orderHideComission`,`apiUrl`,`lastAppVersion`,`fnsStatus` FROM `Settings`");
        // The old table is dropped before the rename because the target name must be free.
        database.execSQL("DROP TABLE `Settings`");
        database.execSQL("ALTER TABLE `_new_Settings` RENAME TO `Settings`");
        // Runs after the rename, so the spec sees the finished table under the name Settings.
        autoMigrationSpec.onPostMigrate(database);
    }
}
