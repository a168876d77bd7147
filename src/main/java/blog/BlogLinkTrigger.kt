package blog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hands a "/blog" link the app was opened with over to the start screen, which opens the blog
 * page. The link is kept until the start screen has taken it, because the splash runs first.
 */
class BlogLinkTrigger {
    private val link = MutableStateFlow<String?>(null)

    /** The link waiting to be opened, or null. */
    val blogLink: StateFlow<String?> = link.asStateFlow()

    suspend fun trigger(blogLink: String) {
        // A StateFlow keeps only the latest value, so a second link before clear replaces the
        // first.
        link.emit(blogLink)
    }

    /** Marks the waiting link as opened. */
    fun clear() {
        link.value = null
    }
}
