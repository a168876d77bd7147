package com.app.peshkariki.Model

import fg.c_2

/**
 * crmData has no default, so every shop entry must carry a crm_data object; shopX may be absent
 * and then stays null.
 */
data class Shop(
    @c_2("crm_data")
    var crmData: CrmData,
    @c_2("shop")
    val shopX: ShopX? = null
)
