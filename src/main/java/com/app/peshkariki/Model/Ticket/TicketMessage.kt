/*
 * Describes one message in a support ticket conversation, which Gson maps from JSON through the
 * SerializedName keys. The sender flags, file check and parsed date are derived from those fields
 * lazily on first read and then reused.
 */
package com.app.peshkariki.Model.Ticket

import app.util.AppLocale
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

data class TicketMessage(
        @SerializedName("answer")
        val message: String = "'",
        @SerializedName("admin")
        val messageSenderCode:Int = 0,
        @SerializedName("date")
        val dateTime:String = "",
        @SerializedName("file")
        val file:String? = null,
        @SerializedName("phones")
        val phone:List<String>? = null) {

    /**
     * A sender code other than SENDER_USER or SENDER_SUPPORT makes both this flag and
     * isSentBySupport false.
     */
    val isSentByUser: Boolean by lazy {
        messageSenderCode == SENDER_USER
    }

    val isSentBySupport: Boolean by lazy {
        messageSenderCode == SENDER_SUPPORT
    }

    // A missing file may also arrive as the literal text "null"
    val isFileExist: Boolean by lazy {
        !file.isNullOrBlank() && file != "null"
    }

    /**
     * Uses the pattern below with the app locale. Text that fails to parse throws ParseException
     * from SimpleDateFormat, and because a throwing lazy initializer is not cached, the next read
     * tries the parse again.
     */
    val parsedDate: Date by lazy {
        SimpleDateFormat(TICKET_MESSAGE_DATE_FORMAT, AppLocale.getLocale())
                .parse(dateTime)
                ?: throw IllegalArgumentException("Wrong dateTime provided for ticket message: $dateTime")
    }

    companion object {
        const val SENDER_USER = 0
        const val SENDER_SUPPORT = 1

        private const val TICKET_MESSAGE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
