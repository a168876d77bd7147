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
    val errorMessage: String? get() = message

    /** The server's code, under the other name callers read it by. */
    val errorCode: Int get() = code

    fun status(): ResultStatus = status

    fun data(): T? = data

    fun message(): String? = message

    fun code(): Int = code

    /**
     * The ways to make a result. The same set stands as [ApiResult]'s companion and as
     * [ApiResultFactory] and [ApiResultFactory2], the names the repository reaches it by.
     */
    open class Factory {
        fun <T> success(data: T?): ApiResult<T> = ApiResult(ResultStatus.SUCCESS, data, null)

        fun <T> error(message: String?, code: Int): ApiResult<T> =
            ApiResult(ResultStatus.ERROR, null, message, code)

        fun <T> noConnection(): ApiResult<T> = ApiResult(ResultStatus.NO_CONNECTING, null, null)

        fun <T> noInternet(): ApiResult<T> = noConnection()

        fun <T> unknownError(): ApiResult<T> = ApiResult(ResultStatus.FATAL_ERROR, null, null)

        fun <T> exception(): ApiResult<T> = unknownError()

        fun <T> failure(): ApiResult<T> = unknownError()

        fun <T> fail(): ApiResult<T> = unknownError()

        fun <T> unknown(): ApiResult<T> = unknownError()

        /** The value a result variable holds before the call has run: no outcome yet. */
        fun <T> initial(): ApiResult<T> = unknownError()
    }

    companion object : Factory()

    object ApiResultFactory : Factory()

    object ApiResultFactory2 : Factory()
}
