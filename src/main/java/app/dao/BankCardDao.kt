package app.dao

import androidx.room.Dao

/**
 * The BankCard table's DAO. No query on it is called yet.
 */
@Dao
interface BankCardDao
