package app.repository

import com.google.gson.annotations.SerializedName

/**
 * The envelope every server reply comes in. A reply is successful when "success" is true; "code"
 * and "error_code" tell what went wrong otherwise, and "message" says it in words.
 */
data class ApiResponse(
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int? = 0,
    @SerializedName("error_code") var errorCode: Int? = 0,
    @SerializedName("data") var data: Any? = null
) {
    /**
     * Every accessor here reads the same success flag, so they can never disagree.
     */
    fun isSuccessful(): Boolean = success

    /**
     * Without the rename this getter would compile to isSuccess() and clash with the function of
     * that name below.
     */
    @get:JvmName("getIsSuccess")
    val isSuccess: Boolean get() = success

    /**
     * The same flag, for callers that call it as a method.
     */
    fun isSuccess(): Boolean = success

    /** The same flag, for callers that read it as a property (the repository). */
    @get:JvmName("getIsSuccessful")
    val isSuccessful: Boolean get() = success

    /** The payload, under the name the repository reads it by. */
    val body: Any? get() = data

    /** The server's message, under the name some callers read it by. */
    val errorMessage: String? get() = message

    /**
     * These accessor functions do not clash with the properties, whose getters compile to
     * getMessage, getCode and so on.
     */
    fun message(): String? = message

    fun code(): Int? = code

    fun errorCode(): Int? = errorCode

    fun data(): Any? = data
}
