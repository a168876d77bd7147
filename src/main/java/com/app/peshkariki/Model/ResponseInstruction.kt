package com.app.peshkariki.Model

import com.app.peshkariki.Model.test.Instruction
import fg.c_2

/**
 * Only instruction has a default, so every other field must be passed when building this in code;
 * success is var and can be changed after parsing.
 */
data class ResponseInstruction(
    @c_2("instruction") val instruction: Instruction? = null,
    @c_2("success") var success: Boolean,
    @c_2("message") val message: String?,
    @c_2("code") val code: Int?,
    @c_2("error_code") val errorCode: Int?,
)
