package app.ui

/**
 * An [Event] wraps around content so that it is handed out only once.
 */
class Event<E>(private val content: E) {
    private var isHandled = false

   fun getContentIfNotHandled(): E? {
        return if (isHandled) {
            null
        } else {
            // The first call takes the content. Every later call returns null.
            isHandled = true
            content
        }
    }
}
