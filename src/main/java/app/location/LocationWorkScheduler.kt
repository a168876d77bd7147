/*
 * Enqueues CoordinatesTracker as a unique periodic WorkManager job that runs only while a network
 * is connected, and cancels it by the same unique name.
 */
package app.location

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import com.app.peshkariki.Location.CoordinatesTracker
import java.util.concurrent.TimeUnit

class LocationWorkScheduler {

    companion object {
        /**
         * A tag that is attached to the request; schedule and cancel locate the work by the unique
         * name below.
         */
        private const val PERIODIC_USER_LOCATION_TAG = "getBackgroundUserLocationTag"

        private const val PERIODIC_USER_LOCATION = "periodicUserLocation"

        /**
         * The job repeats every 25 minutes. A 15-minute flex lets each run happen in the last 15
         * minutes of the period, roughly from minute 10 to minute 25.
         */
        private const val REPEAT_INTERVAL = 25L
        private const val FLEX_INTERVAL = 15L
    }

    private val constraints by lazy {
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    /**
     * Built lazily once per scheduler instance and reused by every schedule call on it.
     */
    private val trackingRequest by lazy {
        PeriodicWorkRequest.Builder(
            CoordinatesTracker::class.java,
            REPEAT_INTERVAL,
            TimeUnit.MINUTES,
            FLEX_INTERVAL,
            TimeUnit.MINUTES
        )
            .addTag(PERIODIC_USER_LOCATION_TAG)
            .setConstraints(constraints)
            .build()
    }

    fun schedule(context: Context) {
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                PERIODIC_USER_LOCATION,
                ExistingPeriodicWorkPolicy.UPDATE,
                trackingRequest
            )
    }

    fun cancel(context: Context) {
        WorkManager.getInstance(context)
            .cancelUniqueWork(PERIODIC_USER_LOCATION)
    }
}
