package app.util

import java.util.Locale

/**
 * File kinds a support ticket takes as an attachment: the images and documents the ticket file
 * picker offers (MessageTicket), told apart by the extension of a file name or address.
 */
object FileTypes {
    private val images = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic")
    private val documents = setOf("doc", "docx", "xls", "xlsx", "csv", "txt", "pdf")

    /**
     * Takes the bare extension without the dot, e.g. "pdf"; the root locale lowercases "JPG" the
     * same way whatever the device language.
     */
    fun isImage(extension: String): Boolean = extension.lowercase(Locale.ROOT) in images

    fun isSupported(extension: String): Boolean =
        isImage(extension) || extension.lowercase(Locale.ROOT) in documents

    /** A file address whose extension is not an image's, e.g. ".../report.pdf". */
    fun isDocument(url: String): Boolean = !isImage(url.substringBefore('?').substringAfterLast('.'))
}
