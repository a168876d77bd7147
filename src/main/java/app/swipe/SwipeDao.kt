/*
 * Marks an empty interface as a Room DAO that declares no queries.
 */
package app.swipe

import androidx.room.Dao

@Dao
interface SwipeDao {
}
