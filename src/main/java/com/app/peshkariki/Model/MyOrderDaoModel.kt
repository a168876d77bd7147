/*
 * Room entity holding one order string under an id that defaults to 1.
 */
package com.app.peshkariki.Model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MyOrderDaoModel (
    @PrimaryKey
    var id: Int = 1,
    var order: String
)
