package app.repository

/**
 * How a repository call ended: [SUCCESS] with data, [ERROR] with the server's message and code,
 * [NO_CONNECTING] when there was no network, [FATAL_ERROR] when the call failed on its own side.
 */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    /**
     * Also what ApiResult's initial() returns, so a result that was never set reads as this.
     */
    FATAL_ERROR,
    NO_CONNECTING
}
