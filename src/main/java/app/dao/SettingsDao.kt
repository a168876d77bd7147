package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.peshkariki.Model.Settings

/**
 * The one settings row (sid 1): the session token, the cached profile and the server address.
 */
@Dao
interface SettingsDao {

    /**
     * Returns the first row; writes that keep one sid leave it the only row.
     */
    @Query("SELECT * FROM Settings LIMIT 1")
    fun getSettings(): Settings

    /** Writes the row, replacing the one with the same sid. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(settings: Settings)

    /**
     * Lets callers tell that the table is empty before reading the row.
     */
    @Query("SELECT COUNT(*) FROM Settings")
    fun getCount(): Int
}
