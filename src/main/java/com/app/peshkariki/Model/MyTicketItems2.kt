/*
 * Builds a ticket summary from a JSON object through parse, which copies each field by its key.
 */
package com.app.peshkariki.Model

import org.json.JSONException
import org.json.JSONObject

class MyTicketItems2 {
    var ticketId: String = ""
    var orderId: String = ""
    var status: String = ""
    var question: String = ""
    var dateTime: String = ""
    var newMessages: Int = 0

    companion object {
        @Throws(JSONException::class)
        fun parse(o: JSONObject): MyTicketItems2 {
            val i = MyTicketItems2()
            i.status = o.getString("status")
            i.dateTime = o.getString("updated")
            i.ticketId = o.getString("id")
            i.question = o.getString("subject")
            // orderId is the only optional key and stays empty when absent; any other missing key
            // makes getString or getInt throw JSONException.
            if (o.has("orderId")) i.orderId = o.getString("orderId")
            i.newMessages = o.getInt("newMessages")
            return i
        }
    }
}
