/*
 * Stages of the promo code load, from in progress to failures.
 */
package promocode

internal enum class LoadState {
    LOADING,
    LOADED,
    ERROR,
    FATAL_ERROR,
    ERROR_INTERNET
}
