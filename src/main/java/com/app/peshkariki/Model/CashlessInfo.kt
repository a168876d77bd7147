package com.app.peshkariki.Model

import fg.c_2

/**
 * All fields default to null; the identifiers are Strings, so leading zeros are kept.
 */
data class CashlessInfo(
    @c_2("cashless_fio") val cashlessFio: String? = null,
    @c_2("cashless_inn") val cashlessInn: String? = null,
    @c_2("cashless_kpp") val cashlessKpp: String? = null,
    @c_2("cashless_name") val cashlessName: String? = null,
    @c_2("cashless_ogrn") val cashlessOgrn: String? = null
)
