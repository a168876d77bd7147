/*
 * Moves the Settings table from schema 46 to 47 by rebuilding it: a new table with the version-47
 * columns is created, every row is copied across, the old table is dropped and the new one takes
 * its name. Columns other than the four renamed ones copy under the same name.
 */
package com.app.peshkariki.Dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Rebuilds Settings for version 47: the is-prefixed duty and employment columns of version 46 take
 * their entity names again (onDuty, dutyEnabled, selfEmployed, needEditCheckOnline).
 */
final class FifthAutoMigration extends Migration {
    /**
     * Covers exactly the step from version 46 to 47.
     */
    public FifthAutoMigration() {
        super(46, 47);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // Names, types, NOT NULL flags and the primary key must match Room's version-47 Settings
        // entity, or Room's schema check fails when the database opens.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Settings` (`sid` INTEGER NOT NULL, `token` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `legalEntityType` INTEGER NOT NULL, `fio` TEXT NOT NULL, `phone` TEXT NOT NULL, `city_string` TEXT NOT NULL, `balance` TEXT NOT NULL, `bonus_acc` TEXT NOT NULL, `onDuty` INTEGER NOT NULL, `dutyEnabled` INTEGER NOT NULL, `dutySoon` INTEGER NOT NULL, `dutyCanBeEnabled` INTEGER NOT NULL, `crmVisible` INTEGER NOT NULL, `isCrm` INTEGER NOT NULL, `infoTime` TEXT NOT NULL, `city` TEXT NOT NULL, `selfEmployed` INTEGER NOT NULL, `needEditCheckOnline` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `autoWork` INTEGER NOT NULL, `autoWorkEnabled` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `premiumState` INTEGER NOT NULL, `orderHideComission` INTEGER NOT NULL, `apiUrl` TEXT NOT NULL, `lastAppVersion` TEXT NOT NULL, `fnsStatus` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        // The two column lists pair up by position: isOnDuty goes into onDuty, isDutyEnabled into
        // dutyEnabled, isSelfEmployed into selfEmployed, isNeedEditCheckOnline into
        // needEditCheckOnline.
        database.execSQL("INSERT INTO `_new_Settings` (`sid`,`token`,`id`,`type`,`avatar`,`email`,`legalEntityType`,`fio`,`phone`,`city_string`,`balance`,`bonus_acc`,`onDuty`,`dutyEnabled`,`dutySoon`,`dutyCanBeEnabled`,`crmVisible`,`isCrm`,`infoTime`,`city`,`selfEmployed`,`needEditCheckOnline`,`verified`,`latitude`,`longitude`,`autoWork`,`autoWorkEnabled`,`premium`,`premiumState`,`orderHideComission`,`apiUrl`,`lastAppVersion`,`fnsStatus`) SELECT `sid`,`token`,`id`,`type`,`avatar`,`email`,`legalEntityType`,`fio`,`phone`,`city_string`,`balance`,`bonus_acc`,`isOnDuty`,`isDutyEnabled`,`dutySoon`,`dutyCanBeEnabled`,`crmVisible`,`isCrm`,`infoTime`,`city`,`isSelfEmployed`,`isNeedEditCheckOnline`,`verified`,`latitude`,`longitude`,`autoWork`,`autoWorkEnabled`,`premium`,`premiumState`,`orderHideComission`,`apiUrl`,`lastAppVersion`,`fnsStatus` FROM `Settings`");
        // The old table must be dropped first to free the name Settings for the rename that
        // follows.
        database.execSQL("DROP TABLE `Settings`");
        database.execSQL("ALTER TABLE `_new_Settings` RENAME TO `Settings`");
    }
}
