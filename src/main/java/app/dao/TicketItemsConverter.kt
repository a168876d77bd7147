/*
 * Room converters turning a TicketItems list into Gson JSON text and back; null stays null, and
 * the TypeToken keeps the element type for fromJson.
 */
package app.dao

import androidx.room.TypeConverter
import com.app.peshkariki.Model.Ticket.TicketItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a ticket's items as one JSON text column.
 */
class TicketItemsConverter {

    @TypeConverter
    fun fromTicketItems(items: ArrayList<TicketItems>?): String? =
        items?.let { Gson().toJson(it) }

    @TypeConverter
    fun toTicketItems(value: String?): ArrayList<TicketItems>? =
        value?.let { Gson().fromJson(it, object : TypeToken<ArrayList<TicketItems>>() {}.type) }
}
