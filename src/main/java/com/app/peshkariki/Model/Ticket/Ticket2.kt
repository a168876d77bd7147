/*
 * Turns a server JSON object into a Room entity ticket. Its question-and-answer items are built
 * one by one through TicketItems.parse and stored in a single column by a type converter.
 */
package com.app.peshkariki.Model.Ticket

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.dao.TicketItemsConverter
import org.json.JSONObject

@Entity
data class Ticket2 (
        var open:Int = 0,
        @PrimaryKey
        var idTicket:Int = 0,
        var idSearch:Int? = null,
        var title:String = "",
        @TypeConverters(TicketItemsConverter::class)
        var ticketItems:ArrayList<TicketItems>? = arrayListOf<TicketItems>()
){
    companion object {
        fun parse(o: JSONObject): Ticket2 {
            var maTicket = Ticket2()
            // The id arrives as a string and is converted, so non-numeric text throws
            // NumberFormatException, and a missing key throws JSONException from org.json.
            maTicket.idTicket = o.getString("id").toInt()
            maTicket.title = o.getString("title")
            val l = o.getJSONArray("items").length()
            // Items are appended in array order, and an empty array leaves the default empty list.
            for(i in 0 until l){
                maTicket.ticketItems!!.add(TicketItems.parse(o.getJSONArray("items").getJSONObject(i)))
            }

            return maTicket
        }

    }
}
