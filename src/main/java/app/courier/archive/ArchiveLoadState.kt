/*
 * Models archive loading as a closed set: loading, empty, content, or failure carrying a message.
 */
package app.courier.archive

sealed class ArchiveLoadState {
    data object Loading : ArchiveLoadState()
    data object Empty : ArchiveLoadState()

    class Content protected constructor() : ArchiveLoadState() {
        var text: String? = null
            private set
    }

    class Failure(val message: String?) : ArchiveLoadState()
}
