package app.repository

/**
 * The outcome of an order-tracking call: [Success] with its data, [Error] with the text to show
 * (empty when there is none), or [NoConnection] when there was no network.
 */
sealed class RepositoryResult<out T> {

    data class Success<out T>(val data: T) : RepositoryResult<T>()

    /**
     * Defaults to empty text, so a message is never null.
     */
    data class Error(val message: String = "") : RepositoryResult<Nothing>() {
        /** The same text, under the name some callers read it by. */
        val error: String get() = message
    }

    /**
     * A single object, since it holds nothing and is a result of any type.
     */
    object NoConnection : RepositoryResult<Nothing>()
}
