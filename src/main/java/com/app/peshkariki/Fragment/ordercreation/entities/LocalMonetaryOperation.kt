/*
 * Three monetary operation kinds, mapped to 0, 1 and 2 by MonetaryOperationKt.
 */
package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep

@Keep
enum class LocalMonetaryOperation {
    NONE,
    GET_CASH,
    BUY_OUT
}
