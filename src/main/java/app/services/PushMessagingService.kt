package app.services

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.broadcast.MessageBroadcaster
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

/**
 * Turns a push message into a notification whose click opens MainActivity with the message's data
 * as extras (type, oid, tid, title, message ...), and tells an open MainActivity through the
 * DISPLAY_MESSAGE broadcast.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // The saver fetches the current token itself; the service's callbacks run off the main thread.
        runBlocking {
            FirebaseTokenSaverImpl(FirebaseMessaging.getInstance(), AppDatabase.getInstance(this@PushMessagingService).settingsDao).save()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Keeps the low 32 bits of the clock, so the value may be negative. It serves as both
        // notification id and request code, so each notification keeps its own intent and extras.
        // A shared code would let FLAG_UPDATE_CURRENT overwrite an earlier notification's intent.
        val notifyId = System.currentTimeMillis().toInt()
        val intent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("notifyId", notifyId)
        // Each extra in the type MainActivity reads it: the online-check flags as booleans, the rest as strings.
        data.forEach { (key, value) -> if (key in BOOLEAN_EXTRAS) intent.putExtra(key, value.toBoolean()) else intent.putExtra(key, value) }

        val manager = NotificationManagerCompat.from(this)
        // Creating a channel that already exists does no more than update its name, so this can
        // run on every message.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.push_channel_name))
                .build()
        )
        manager.notify(
            notifyId,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_pesh_vector)
                .setContentTitle(data["title"])
                .setContentText(data["message"])
                .setAutoCancel(true)
                .setContentIntent(
                    PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
                .build()
        )

        // A missing message becomes empty text, while title, type, oid and tid may pass as null.
        MessageBroadcaster.sendDisplayMessage(this, data["message"] ?: "", data["title"], data["type"], data["oid"], data["tid"])
    }

    private companion object {
        const val CHANNEL_ID = "messages"
        val BOOLEAN_EXTRAS = setOf("isCheckOnlineDone", "toCheckOnline")
    }
}
