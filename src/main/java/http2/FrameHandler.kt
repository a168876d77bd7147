/*
 * Defines callbacks invoked per stream id for incoming request headers, response headers, resets
 * and data, and provides a companion handler that accepts all of them.
 */
package http2

import okio.BufferedSource

interface FrameHandler {

  fun requestHeaders(streamId: Int, requestHeaders: List<ApiResult>): Boolean

  fun responseHeaders(streamId: Int, responseHeaders: List<ApiResult>, inFinished: Boolean): Boolean

  fun rstStream(streamId: Int, errorCode: ErrorCode)
  fun data(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

  companion object {
    /** A handler which accepts everything and discards received data.  */
    val noOp: FrameHandler = object : FrameHandler {

      override fun requestHeaders(streamId: Int, requestHeaders: List<ApiResult>) =  true
      override fun responseHeaders(
        streamId: Int,
        responseHeaders: List<ApiResult>,
        inFinished: Boolean
      ) = true

      override fun rstStream(streamId: Int, errorCode: ErrorCode) = Unit
      override fun data(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
        // The payload must be consumed even when it is discarded, so the source is advanced by
        // byteCount and the next frame is read from the right place.
        source.skip(byteCount.toLong())
        return true
      }
    }
  }
}
