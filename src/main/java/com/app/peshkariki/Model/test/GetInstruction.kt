/*
 * Wraps the top-level JSON "instruction" object, which may be absent.
 */
package com.app.peshkariki.Model.test

import com.google.gson.annotations.SerializedName

data class GetInstruction(
    @SerializedName("instruction")
    val instruction: Instruction? = null
)
