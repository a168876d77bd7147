/*
 * Carries five nullable strings that Gson maps from their cashless_ JSON keys.
 */
package com.app.peshkariki.Model

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so a missing key yields null.
 */
data class CashlessInfo(
    @SerializedName("cashless_fio") val cashlessFio: String? = null,
    @SerializedName("cashless_inn") val cashlessInn: String? = null,
    @SerializedName("cashless_kpp") val cashlessKpp: String? = null,
    @SerializedName("cashless_name") val cashlessName: String? = null,
    @SerializedName("cashless_ogrn") val cashlessOgrn: String? = null
)
