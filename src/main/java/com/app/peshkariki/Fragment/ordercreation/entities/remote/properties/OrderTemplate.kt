package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import fg.c_2

/**
 * Uses the same "tid" and "uses" tag strings as OrderDraft, but carries an orderId and an Int type
 * instead of a suggestion flag.
 */
data class OrderTemplate(
    @field:c_2("tid") val templateId: Int,
    @field:c_2("oid") val orderId: Int,
    @field:c_2("alias") val alias: String,
    @field:c_2("type") val type: Int,
    @field:c_2("uses") val timesUsed: Int
)
