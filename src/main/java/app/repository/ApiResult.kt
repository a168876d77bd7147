package app.repository

/**
 * A repository call's outcome, read by [status]: the data on [ResultStatus.SUCCESS], the server's
 * message and code on [ResultStatus.ERROR], nothing else otherwise.
 */
class ApiResult<out T>(
    val status: ResultStatus,
    val data: T?,
    val message: String?,
    val code: Int = 0
) {
    /** The server's message, under the other names callers read it by. */
    val error: String? get() = message
    /**
     * Every accessor returns the same fields and only renames them, so callers see one value under
     * any name.
     */
    val errorMessage: String? get() = message

    /** The server's code, under the other name callers read it by. */
    val errorCode: Int get() = code

    /**
     * Function forms of the properties; their getters are getStatus, getData and so on, so nothing
     * clashes.
     */
    fun status(): ResultStatus = status

    fun data(): T? = data

    fun message(): String? = message

    fun code(): Int = code

    /**
     * The ways to make a result. Only a success carries data, so the others are results of
     * Nothing, which stand for a result of any type. The same set stands as [ApiResult]'s companion and as
     * [ApiResultFactory] and [ApiResultFactory2], the names the repository reaches it by.
     */
    open class Factory {
        /**
         * The data may be null even on SUCCESS, and code stays 0.
         */
        fun <T> success(data: T?): ApiResult<T> = ApiResult(ResultStatus.SUCCESS, data, null)

        /**
         * The only outcome that carries the server's code; every other one leaves it at 0.
         */
        fun error(message: String?, code: Int): ApiResult<Nothing> =
            ApiResult(ResultStatus.ERROR, null, message, code)

        fun noConnection(): ApiResult<Nothing> = ApiResult(ResultStatus.NO_CONNECTING, null, null)

        /**
         * Aliases for the same two outcomes, kept for the names callers use.
         */
        fun noInternet(): ApiResult<Nothing> = noConnection()

        fun unknownError(): ApiResult<Nothing> = ApiResult(ResultStatus.FATAL_ERROR, null, null)

        fun exception(): ApiResult<Nothing> = unknownError()

        fun failure(): ApiResult<Nothing> = unknownError()

        fun fail(): ApiResult<Nothing> = unknownError()

        fun unknown(): ApiResult<Nothing> = unknownError()

        /** The value a result variable holds before the call has run: no outcome yet. */
        fun initial(): ApiResult<Nothing> = unknownError()
    }

    /**
     * Lets callers write ApiResult.success(...) on the class itself.
     */
    companion object : Factory()

    object ApiResultFactory : Factory()

    object ApiResultFactory2 : Factory()
}
