package com.app.peshkariki.Fragment.ordercreation.entities

import androidx.annotation.Keep
import fg.c_2
import java.io.Serializable

/**
 * Every field may be absent, so each defaults to null.
 */
@Keep
data class AddressByCoordinatesAnswer(
    @c_2("city")
    val city: String? = null,
    @c_2("prigorodName")
    val outskirt: String? = null,
    @c_2("address")
    val street: String? = null,
    @c_2("building")
    val building: String? = null
) : Serializable
