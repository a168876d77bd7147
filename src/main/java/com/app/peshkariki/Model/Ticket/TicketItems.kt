/*
 * Holds one question and its answer as a Room entity, filled from a JSON object by parse; being
 * Serializable lets an instance travel where Java serialization is used.
 */
package com.app.peshkariki.Model.Ticket

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import org.json.JSONObject
import java.io.Serializable

@Entity(foreignKeys = [ForeignKey(entity = Ticket2::class,
                                    parentColumns = arrayOf("id"),
                                    childColumns = arrayOf("idTicketItems"))])
class TicketItems:Serializable {
    @PrimaryKey var idTicketItems:Int = 0
    var quest:String = ""
    var answer:String = ""

    companion object {
        fun parse(o:JSONObject):TicketItems{
            var ticketItems = TicketItems()
            // Non-numeric id text throws NumberFormatException, and any missing key throws
            // JSONException.
            ticketItems.idTicketItems = o.getString("id").toInt()
            ticketItems.quest = o.getString("quest")
            ticketItems.answer = o.getString("answer")
            return ticketItems
        }
    }


}
