/*
 * Background work job that requests the device location and sends any non-null result through
 * sendCoordinates. Errors from the request and from the send are caught separately and logged
 * rather than rethrown.
 */
package com.app.peshkariki.Location

import android.content.Context
import android.location.Location

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.location.requestLocation
import app.location.sendCoordinates

import app.logging.ErrorLogger

class CoordinatesTracker(private val context: Context,params: WorkerParameters) : CoroutineWorker(context,params) {

    override suspend fun doWork(): Result {
        return try {
            requestLocation(context) { location: Location? ->
                try {
                    if (location != null) {
                        sendCoordinates(location)
                    }
                } catch (mue: Throwable) {
                    ErrorLogger.logError(mue)
                }
            }

            // Success is reported whether or not a location arrived or was sent.
            Result.success()
        }catch (e: Throwable) {
            ErrorLogger.logError(e)
            Result.failure()
        }
    }
}
