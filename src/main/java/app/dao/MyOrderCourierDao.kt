package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.peshkariki.Model.MyOrderDaoModel

/**
 * The courier's cached order list: one row (id 1) holding the orders as JSON.
 */
@Dao
interface MyOrderCourierDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: MyOrderDaoModel)

    /** Null until an order list has been stored. */
    @Query("SELECT * FROM MyOrderDaoModel LIMIT 1")
    fun loadOrderDao(): MyOrderDaoModel?
}
