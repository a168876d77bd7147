package com.app.peshkariki.Model

import fg.c_2

/**
 * The property cityId is read from the key "city_code".
 */
class ResponseCity(
    @c_2("city_code")
    val cityId: Int,
    @c_2("city_name")
    val cityName: String
)
