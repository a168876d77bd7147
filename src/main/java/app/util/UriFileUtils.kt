package app.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked document (content:// or file:// Uri) into a file the upload calls can send: the
 * content is copied into the app's cache folder under the document's display name.
 */
object UriFileUtils {

    fun toFile(context: Context, uri: Uri): File {
        // With no display name, the copy is named by the current time and has no extension.
        val name = displayName(context, uri) ?: "file_${System.currentTimeMillis()}"
        // Only the last path segment of the name is kept, so the copy lands directly in the cache
        // folder; an earlier copy with the same name is overwritten.
        val file = File(context.cacheDir, File(name).name)
        val input = requireNotNull(context.contentResolver.openInputStream(uri)) { "Cannot open $uri" }
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    fun getFileFromUri(context: Context, uri: Uri): File = toFile(context, uri)

    private fun displayName(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.lastPathSegment
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        return null
    }
}
