package app.dao

import androidx.room.Dao

/**
 * The notification table's DAO. No query on it is called yet.
 */
@Dao
interface NotificationDao
