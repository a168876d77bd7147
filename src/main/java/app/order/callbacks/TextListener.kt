/*
 * Callbacks reporting new title and subtitle text to a listener.
 */
package app.order.callbacks

interface TextListener {
    fun onTitleChanged(title: String)
    fun onSubtitleChanged(subtitle: String)
}
