package com.app.peshkariki.Model.responseRetrofit

import com.app.peshkariki.Model.ArchiveDuty

import fg.c_2

/**
 * A plain class, not data, so it has no generated equals, copy or toString. Duties are read from
 * "duties_info".
 */
class ResponseArchiveDuties(
    @c_2("duties_info")
    var duties: List<ArchiveDuty>,
    @c_2("success")
    var status: Boolean = false,
    @c_2("message")
    var message: String? = null,
    @c_2("code")
    var code: Int? = 0,
    @c_2("error_code")
    var errorCode: Int? = 0
)
