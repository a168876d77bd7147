/*
 * Statuses of a statistics load: in progress, loaded, and three failure kinds.
 */
package app.calnetor

enum class StatsLoadState {
    LOADING, LOADED, ERROR, FATAL_ERROR, ERROR_INTERNET
}
