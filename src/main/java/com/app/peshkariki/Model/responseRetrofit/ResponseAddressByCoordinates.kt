package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Fragment.ordercreation.entities.AddressByCoordinatesAnswer

import fg.c_2

/**
 * Unlike the price response, code and errorCode are nullable Int. They default to 0 but can hold
 * null.
 */
data class ResponseAddressByCoordinates(
    @c_2("answer")
    var answer: AddressByCoordinatesAnswer,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int? = 0,
    @c_2("error_code")
    var errorCode: Int? = 0
)
