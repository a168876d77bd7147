/*
 * Room entity for the notification table, where callers supply the string id because autoGenerate
 * is off, and newNotification starts at 1.
 */
package com.app.peshkariki.Model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification")
data class Notification(
    @PrimaryKey(autoGenerate = false)
    var id: String = "",
    var time: Long = 0,
    var title: String? = null,
    var message: String? = null,
    var link: String? = null,
    var isCheckOnlineDone: Boolean? = null,
    var newNotification: Int = 1,
)
