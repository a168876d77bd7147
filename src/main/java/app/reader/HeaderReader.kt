package app.reader

import ck.d_2
import java.io.EOFException
import pj.u_2

class HeaderReader(
    private val source: d_2
) {

    // Bytes still allowed for all header lines together.
    private var limit = HEADER_LIMIT.toLong()

    @Throws(EOFException::class)
    fun readHeaders(): u_2 {
        val result = u_2.a_2()

        while (true) {
            val line = readUtf8Line()
            // Headers end at the first empty line, which is consumed and not added to the result.
            if (line.isEmpty()) break
            result.c(line)
        }

        return result.f()
    }

    @Throws(EOFException::class)
    fun readUtf8Line(): String {
        val line = source.B(limit)
        // All lines draw on one shared budget, so later lines get less room than earlier ones.
        limit -= line.length
        return line
    }

    companion object {
        /**
         * Total header budget of 256 × 1024 = 262144.
         */
        private const val HEADER_LIMIT = 256L * 1024L
    }
}
