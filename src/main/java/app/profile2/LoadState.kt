/*
 * A fixed set of load and save phases, including document loading and uploading stages.
 */
package app.profile2

enum class LoadState {
    LOADING,
    SAVED,
    SAVING,
    START,
    LOADED,
    ERROR,
    FATAL_ERROR,
    ERROR_INTERNET,
    SAVED_ERROR,
    LOADING_DOCUMENT,
    LOADED_DOCUMENT,
    UPLOADING_DOCUMENT,
    UPLOADED_DOCUMENT
}
