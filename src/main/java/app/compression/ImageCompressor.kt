package app.compression

import android.content.Context
import id.zelory.compressor.Compressor
import java.io.File

/**
 * Shrinks a photo before upload: JPEG quality 90, at most 1080 x 1980 px, as the app's other
 * uploads do. Blocks while it works, so callers run it off the main thread.
 */
class ImageCompressor(private val context: Context) {

    /**
     * A new Compressor is made per call, so these settings apply to this file only.
     */
    fun compress(file: File): File = Compressor(context)
        .setQuality(90)
        .setMaxWidth(1080)
        .setMaxHeight(1980)
        .compressToFile(file)
}
