package app.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's one logger. Every failure goes to Logcat and is recorded by Crashlytics as a non-fatal;
 * every message goes to Logcat and to the Crashlytics log that travels with the next report.
 */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    /** The same logger, for callers that reach it as `ErrorLogger.instance` or `ErrorLogger.logger`. */
    val instance: ErrorLogger get() = this
    val logger: ErrorLogger get() = this

    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun log(message: String) {
        Log.d(TAG, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * logError, logException, record, error and e are aliases of log for a throwable; each call
     * sends one non-fatal.
     */
    fun logError(throwable: Throwable) = log(throwable)

    fun logException(throwable: Throwable) = log(throwable)

    fun record(throwable: Throwable) = log(throwable)

    fun error(throwable: Throwable) = log(throwable)

    fun e(throwable: Throwable) = log(throwable)

    fun logMessage(message: String) = log(message)

    /**
     * Same as log for a message, but at Logcat's info level.
     */
    fun info(message: String) {
        Log.i(TAG, message)
        FirebaseCrashlytics.getInstance().log(message)
    }
}

/** Top-level form of [ErrorLogger.log] for a message. */
fun log(message: String) = ErrorLogger.log(message)

/** A message worth a warning: Logcat's warning level, and the Crashlytics log. */
fun logWarning(message: String) {
    // Uses the same tag as ErrorLogger, so a Logcat filter on that tag also shows these messages.
    Log.w("ErrorLogger", message)
    FirebaseCrashlytics.getInstance().log(message)
}
