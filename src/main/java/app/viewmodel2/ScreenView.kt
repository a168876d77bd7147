/*
 * Callbacks a screen implements to show loading, errors and messages.
 */
package app.viewmodel2

interface ScreenView {
    fun showLoading()
    fun showError()
    fun hideLoading()
    fun showMessage(message:String)
}
