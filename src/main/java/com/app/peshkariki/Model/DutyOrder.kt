/*
 * Order id and status, unannotated, so the JSON keys must match these names.
 */
package com.app.peshkariki.Model

data class DutyOrder(
    val id: Long,
    val status: Int
)
