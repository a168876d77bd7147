/*
 * Status of the archive order request: in progress, succeeded or failed.
 */
package app.courier.archive

enum class ArchiveStatus {
    LOADING,
    SUCCESS_GET_ORDER,
    ERROR_GET_ORDER
}
