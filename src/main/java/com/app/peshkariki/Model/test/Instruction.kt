/*
 * Groups an instruction's header lines, body entries and footer; each part may be missing.
 */
package com.app.peshkariki.Model.test

import com.google.gson.annotations.SerializedName

data class Instruction(
    @SerializedName("body")
    val body: List<Body>? = null,
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("header")
    val header: List<String>? = null
)
