package com.app.peshkariki.Fragment.ordercreation.entities.remote.properties

import fg.c_2

data class SettingsProps(
    @field:c_2("dotsLimit") val dotLimit: Int,
    @field:c_2("minItemsSumCost") val minTotalPrice: Int,
    @field:c_2("maxItemsSumCost") val maxTotalPrice: Int,
    @field:c_2("maxItemCost") val maxItemCost: Int,
    @field:c_2("itemsLimitInDot") val itemsLimitInDot: Int,
    @field:c_2("orderBuyoutLimit") val buyoutLimit: Int
)
