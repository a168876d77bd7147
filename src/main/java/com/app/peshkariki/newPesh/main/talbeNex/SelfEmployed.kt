package com.app.peshkariki.newPesh.main.talbeNex

import fg.c_2

/**
 * Self-employment details of a user; only the add-check request id and text may be null.
 */
data class SelfEmployed(
    @c_2("inn")
    val inn: String,
    @c_2("bik")
    val bik: String,
    @c_2("checking_acc")
    val checkingAcc: String,
    @c_2("is_self_employed")
    val isSelfEmployed: Boolean,
    @c_2("has_uploaded_contract")
    val hasUploadedContract: Boolean,
    @c_2("add_check_request_id")
    val addCheckRequestId: Int?,
    @c_2("add_check_text")
    val addCheckText: String?,
)
