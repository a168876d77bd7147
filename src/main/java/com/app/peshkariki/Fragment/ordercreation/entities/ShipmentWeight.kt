/*
 * Weight option offered for selection, with isChecked marking the chosen one.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import java.io.Serializable

data class ShipmentWeight(
    val weight: Int,
    val isChecked: Boolean = false
) : Serializable {
    companion object {
        /**
         * Weight value reserved for the precise-weight item.
         */
        const val PRECISE_WEIGHT_ITEM = -1
    }
}
