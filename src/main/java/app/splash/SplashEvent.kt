/*
 * The outcomes of the splash check: approved, rejected after logout, or retry.
 */
package app.splash

sealed class SplashEvent {
    object Approved: SplashEvent()
    object Failed: SplashEvent()
    object Retry: SplashEvent()
}
