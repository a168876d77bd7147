/*
 * Sends the Firebase messaging token to the backend's saveGcmToken endpoint. save() sets a flag,
 * runs updateFirebaseToken(), and clears the flag on both success and failure.
 * updateFirebaseToken() builds an OkHttp client with a header interceptor and a Retrofit service,
 * then gets the token from awaitToken() before posting it.
 */
package app.services

import app.api.ApiService2
import app.dao.SettingsDao
import app.logging.ErrorLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class FirebaseTokenSaverImpl(
    private val firebaseMessaging: FirebaseMessaging,
    private val settingsDao: SettingsDao
) : FirebaseTokenSaver {

    /**
     * Set while a save runs; a concurrent save() that sees it returns without calling the API.
     */
    private var saving: AtomicBoolean = AtomicBoolean(false)

    override suspend fun save() {
        // Another save is already running: wait briefly instead of sending again
        if (saving.get()) {
            delay(300)
            return
        }

        saving.set(true)
        try {
            updateFirebaseToken()
            saving.set(false)
        } catch (error: Throwable) {
            saving.set(false)
            // Cancellation is rethrown so the caller's coroutine stops; everything else is only
            // logged.
            if (error is CancellationException) {
                throw error
            }

            ErrorLogger.record(error)
        }
    }

    private suspend fun awaitToken(): String {
        // Turns the Task callback into a suspension: an exception wins, a success yields the
        // result as a string, and any other outcome fails with a generic exception.
        return suspendCancellableCoroutine { cont ->
            firebaseMessaging.token.addOnCompleteListener {
                val exception = it.exception
                when {
                    exception != null -> cont.resumeWithException(exception)
                    it.isSuccessful -> cont.resume(it.result.toString())
                    else -> cont.resumeWithException(Exception("Error"))
                }
            }
        }
    }

    private suspend fun updateFirebaseToken() {
        val client = OkHttpClient.Builder()
            .addInterceptor {
                // Headers are computed per request, so the bearer token reflects the current
                // settings; pApp is p-a- followed by the current time formatted HH:mm_dd.MM.yyyy
                // in the US locale.
                it.proceed(
                    it.request()
                        .newBuilder()
                        .addHeader("Authorization", "Bearer ${settingsDao.getSettings().token}")
                        .addHeader(
                            "pApp",
                            "p-a-" + SimpleDateFormat(
                                "HH:mm_dd.MM.yyyy",
                                Locale.US
                            ).format(System.currentTimeMillis())
                        )
                        .build()
                )
            }
            .build()

        // Built on first use inside runCatching, so a failure while building it is caught there.
        val service by lazy {
            Retrofit.Builder()
                .baseUrl(settingsDao.getSettings().apiUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .build()
                .create(ApiService2::class.java)

        }

        // Errors other than cancellation are dropped here and never reach the logger in save().
        runCatching {
            service.saveGcmToken(
                token = awaitToken()
            )
        }.exceptionOrNull()?.let {
            if (it is CancellationException) {
                throw it
            }
        }
    }
}
