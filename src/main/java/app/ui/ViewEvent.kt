/*
 * Defines the one-time messages a view model posts for its screen to show. Each kind carries a
 * message string, and some add a title, label, resource ID or callback for the screen to use.
 */
package app.ui

/**
 * Open to any number of messages: a screen's when over ViewEvent handles the kinds its view model
 * sends and needs no branch for the others.
 */
abstract class ViewEvent {
    /**
     * Each subclass fills this from its constructor, so every event has text.
     */
    abstract val message: String

    /**
     * Returns the same value as the property.
     */
    fun message(): String = message

    /**
     * resId is private, so outside code can read only the message of this kind.
     */
    data class DialogUpdateTextMessage(override val message: String, private val resId: Int? = null) : ViewEvent()
    data class TextMessage(override val message: String, val resId: Int? = null) : ViewEvent()
    /**
     * The label and handler may both be null, while ActionMessage below requires both.
     */
    data class ErrorMessage(override val message: String, val errLabel: String? = null, val errHandler: (() -> Unit)? = null) : ViewEvent()
    data class ActionMessage(override val message: String, val actionLabel: String, val actionHandler: () -> Unit) : ViewEvent()

    /**
     * These kinds hold only text, so two events of the same kind with equal messages are equal.
     */
    data class Message(override val message: String) : ViewEvent()
    data class ShowMessage(override val message: String) : ViewEvent()
    data class Toast(override val message: String) : ViewEvent()
    data class ShowToast(override val message: String) : ViewEvent()
    data class Info(override val message: String) : ViewEvent()
    data class Warning(override val message: String) : ViewEvent()
    data class ShowWarning(override val message: String) : ViewEvent()
    data class Success(override val message: String) : ViewEvent()
    data class Update(override val message: String) : ViewEvent()
    data class UpdateRequired(override val message: String) : ViewEvent()
    data class Alert(override val message: String) : ViewEvent()
    data class OrderError(override val message: String) : ViewEvent()
    data class Error(override val message: String, val resId: Int? = null) : ViewEvent()
    data class ErrorEvent(override val message: String, val messageResId: Int? = null) : ViewEvent()
    data class ShowError(override val message: String, val errLabel: String? = null, val errHandler: (() -> Unit)? = null) : ViewEvent()
    /**
     * This kind and ShowDialog take the title first and the message second.
     */
    data class ShowErrorDialog(val title: String, override val message: String) : ViewEvent()
    data class ShowDialog(val title: String, override val message: String) : ViewEvent()
    /**
     * Data class equality here includes the callback, and distinct lambda instances compare
     * unequal. Two such events with equal text can therefore still differ.
     */
    data class ShowMessageWithAction(override val message: String, val actionLabel: String, val action: () -> Unit) : ViewEvent()
    data class ShowSnackbar(override val message: String, val id: String, val action: () -> Unit) : ViewEvent()
    data class Snackbar(override val message: String, val actionText: String, val action: () -> Unit) : ViewEvent()
    data class Retry(override val message: String, val actionText: String, val retry: () -> Unit) : ViewEvent()
    data class Dialog(override val message: String, val buttonText: String, val action: () -> Unit) : ViewEvent()
    data class ErrorDialog(override val message: String, val confirmText: String, val onConfirm: () -> Unit) : ViewEvent()
}
