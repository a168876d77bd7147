/*
 * Gathers stateless helpers for messages, images, file names, HTTP errors, distance and time text,
 * and screen size. Only the logout routine chains several steps: inside the activity's lifecycle
 * scope it clears notifications, resets settings, deletes tickets, renews the messaging token and
 * blanks the saved token, then opens NewTwoAuthActivity and closes the caller.
 */
package app.util2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import android.widget.Toast
import com.app.peshkariki.MyApplication
import app.repository.ApiResponse
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Model.Settings
import com.app.peshkariki.newPesh.newTwoAuth.NewTwoAuthActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.File
import kotlin.math.ceil
import kotlin.math.truncate

object Utils {

    private fun cancelNotifications(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    fun showToast(message: String) {
        Toast.makeText(
            MyApplication.appContext, message, Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Scales the image to fit within 1080 by 1980 at quality 90 and returns the compressed file.
     */
    fun compressImage(context: Context, file: File): File = Compressor(context)
        .setQuality(90)
        .setMaxWidth(1080)
        .setMaxHeight(1980)
        .compressToFile(file)

    /**
     * Returns the text after the last dot, e.g. "a.tar.gz" gives "gz"; a name without a dot comes
     * back whole.
     */
    fun getFileExtension(fileName: String): String? = try {
        val parts = fileName.split(".")
        parts[parts.size - 1]
    } catch (e: Exception) {
        null
    }

    fun HttpException.parseHttpError(
        gson: Gson
    ): ApiResponse {
        val errorBody = response()?.errorBody()
        // Reading the body consumes it, so this should not follow another parse of the same
        // exception.
        val errorString = errorBody?.string()
        // A missing or empty body gives null from Gson, so an empty response object is returned then.
        return gson.fromJson(errorString, ApiResponse::class.java)
            ?: gson.fromJson("{}", ApiResponse::class.java)
    }

    /**
     * Converts metres to kilometres, truncating to one decimal: 1580 m gives 15.8, then 15.0, then
     * 1.5; 3000 m shows as "3.0 км.".
     */
    fun formatDistance(meters: Double): String {
        val metersCount = meters / 1000 * 10
        val truncArg = truncate(metersCount).div(10)
        return "$truncArg км."
    }

    fun formatDuration(meters: Double): String {
        // Multiplying by 0.015 is the same as dividing by about 66.7 before rounding up, e.g. 120
        // m gives 1.8, which shows as 2.
        val value = meters * 0.015
        val ceilValue = ceil(value)
        return "${ceilValue.toInt()} мин."
    }

    /**
     * Keeps only the size bits of the screen layout, so both large and extra-large screens count
     * as tablets.
     */
    fun isTablet(context: Context): Boolean {
        var screenLayout = context.resources.configuration.screenLayout
        screenLayout = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun logoutUser(
        activity: ComponentActivity,
    ) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Failure to cancel notifications is only logged, so logout continues.
                cancelNotifications(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val database = AppDatabase.getInstance(activity)
            val settingsDao = database.settingsDao
            val ticketDao = database.ticketDao
            // Reset the settings, keeping only the selected API url
            settingsDao.insert(Settings().apply { this.apiUrl = settingsDao.getSettings().apiUrl })
            ticketDao.deleteAll()
            // Deleting the token and then requesting it again makes messaging issue a new one; the
            // returned value is ignored.
            FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
                if (it.isSuccessful) {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { }
                }
            }
            val sp = PreferenceManager.getDefaultSharedPreferences(activity)
            // The saved token is set to an empty string rather than removed.
            sp.edit()
                .putString("token", "")
                .apply()
            val intent = Intent(activity, NewTwoAuthActivity::class.java)
            activity.startActivity(intent)
            // Finishing after the start drops this activity, so Back does not return to the
            // signed-out screen.
            activity.finish()
        }
    }
}
