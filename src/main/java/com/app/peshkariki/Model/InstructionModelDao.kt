/*
 * Room entity holding instruction text; id defaults to 1 unless given.
 */
package com.app.peshkariki.Model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class InstructionModelDao(

    @PrimaryKey
    var id:Int = 1,
    var instruction: String
)
