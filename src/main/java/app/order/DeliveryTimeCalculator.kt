/*
 * Works out how many seconds remain until a delivery time given as a "yyyy-MM-dd HH:mm:ss" string,
 * and returns the formatted time of the first DotX in a list.
 */
package app.order

import android.annotation.SuppressLint
import com.app.peshkariki.Model.DotX
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import app.logging.ErrorLogger

internal class DeliveryTimeCalculator {

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Subtracts now from the delivery time: one 90 seconds ahead gives 90, and a past time gives a
     * negative count. Any exception is logged and the method returns null.
     */
    fun secondsUntil(deliveryTime: String): Long? {
        return try {
            val deliveryDate = dateFormat.parse(deliveryTime)
            // The current time goes through the same format, so both dates have whole-second precision.
            val currentTime = dateFormat.parse(currentTimestamp())

            val differenceInMillis = (deliveryDate?.time ?: 0L) - (currentTime?.time ?: 0L)

            TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)

        } catch (e: Exception) {
            ErrorLogger.e(e)
            null
        }
    }

    /**
     * Maps every element before taking the first, and throws NoSuchElementException on an empty
     * list.
     */
    fun formatDotTimes(dots: List<DotX>): String = dots.map { it.formatTime }.first()

    private fun currentTimestamp() = dateFormat.format(Date())
}
