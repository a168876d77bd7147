package com.app.peshkariki.Model

import fg.c_2

/**
 * The message, code and errorCode fields are nullable, but cities and success are not.
 */
class ResponseCities(
    @c_2("cities")
    val cities: List<ResponseCity>,
    @c_2("success")
    val success: Boolean,
    @c_2("message")
    val message: String?,
    @c_2("code")
    val code: Int?,
    @c_2("error_code")
    val errorCode: Int?
)
