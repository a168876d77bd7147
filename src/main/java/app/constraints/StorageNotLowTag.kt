/*
 * Holds one shared log tag, built with WorkManager's Logger prefix helper.
 */
package app.constraints

import androidx.work.Logger

object StorageNotLowTag {

    val TAG = Logger.tagWithPrefix("StorageNotLowTracker")
}
