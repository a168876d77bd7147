package app.ui

/**
 * Sealed, so a when over ViewEvent must cover all four messages.
 */
sealed class ViewEvent {
    abstract val message: String

    /**
     * Unlike TextMessage, resId is private here and readable only through the generated equals,
     * hashCode and toString.
     */
    data class DialogUpdateTextMessage(override val message: String, private val resId: Int? = null) : ViewEvent()
    data class TextMessage(override val message: String, val resId: Int? = null) : ViewEvent()
    /**
     * Data class equality compares the handler lambdas by reference.
     */
    data class ErrorMessage(override val message: String, val errLabel: String?, val errHandler: (() -> Unit)?) : ViewEvent()
    data class ActionMessage(override val message: String, val actionLabel: String, val actionHandler: () -> Unit) : ViewEvent()
}
