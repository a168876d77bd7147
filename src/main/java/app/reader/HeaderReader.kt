/*
 * Reads an HTTP header block line by line from a buffered source into OkHttp Headers and stops at
 * the first empty line. All lines read through one reader draw on a single length budget, which
 * caps the total header size.
 */
package app.reader

import okio.BufferedSource
import java.io.EOFException
import okhttp3.Headers
import okhttp3.internal.addHeaderLenient

class HeaderReader(
    private val source: BufferedSource
) {

    // Bytes still allowed for all header lines together.
    private var limit = HEADER_LIMIT.toLong()

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val result = Headers.Builder()

        while (true) {
            val line = readUtf8Line()
            if (line.isEmpty()) break
            addHeaderLenient(result, line)
        }

        return result.build()
    }

    @Throws(EOFException::class)
    fun readUtf8Line(): String {
        val line = source.readUtf8LineStrict(limit)
        // Deducts characters, not bytes, and leaves out the line terminator.
        limit -= line.length
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256L * 1024L
    }
}
