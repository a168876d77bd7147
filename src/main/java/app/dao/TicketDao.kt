package app.dao

import androidx.room.Dao
import androidx.room.Query

/**
 * The cached support ticket themes (Ticket2).
 */
@Dao
interface TicketDao {

    /**
     * Clears every cached theme row; on an empty table nothing changes.
     */
    @Query("DELETE FROM Ticket2")
    fun deleteAll()
}
