package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.peshkariki.Model.InstructionModelDao

/**
 * Each order's instruction, stored as JSON under the order's id.
 */
@Dao
interface InstructionOrderDao {

    /**
     * Saving again for the same order overwrites its earlier instruction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(instruction: InstructionModelDao)

    /**
     * Null when the order has no saved instruction.
     */
    @Query("SELECT * FROM InstructionModelDao WHERE id = :orderId")
    fun getInstructionByOrderId(orderId: Int): InstructionModelDao?
}
