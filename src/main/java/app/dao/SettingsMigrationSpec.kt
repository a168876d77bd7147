package app.dao

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

/**
 * The Settings change of version 46: rating and notificationBalanceTime are dropped
 * (Migration45To46 rebuilds the table without them).
 */
@DeleteColumn(tableName = "Settings", columnName = "rating")
@DeleteColumn(tableName = "Settings", columnName = "notificationBalanceTime")
class SettingsMigrationSpec : AutoMigrationSpec
