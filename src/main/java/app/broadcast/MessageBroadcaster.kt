/*
 * Sends an in-app broadcast that asks a receiver to display a message, with the title and type
 * added only when they are non-null.
 */
package app.broadcast

import android.content.Context
import android.content.Intent

object MessageBroadcaster {
    fun sendDisplayMessage(context: Context, message: String, title: String?, type: String?, oid: String?, tid: String?) {
        try {
            val msgIntent = Intent("com.app.peshkariki.DISPLAY_MESSAGE")
            // Setting the package limits delivery to receivers inside this app.
            msgIntent.setPackage(context.packageName)
            msgIntent.putExtra("message", message)
            msgIntent.putExtra("tid", tid)
            msgIntent.putExtra("oid", oid)
            title?.let {
                msgIntent.putExtra("title", it)
            }
            type?.let {
                msgIntent.putExtra("type", it)
            }
            context.sendBroadcast(msgIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
