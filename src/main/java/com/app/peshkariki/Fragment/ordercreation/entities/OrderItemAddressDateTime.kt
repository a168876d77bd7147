/*
 * Holds an optional date text with start and end times, all null by default.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import java.io.Serializable
import java.util.Date

data class OrderItemAddressDateTime(
        val date: String? = null,
        val startTime: Date? = null,
        val endTime: Date? = null
) : Serializable
