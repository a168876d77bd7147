/*
 * Gson adapter pair for Date: serialize formats with the pattern in DATE_FORMAT, and deserialize
 * parses the element's string, turning each parse failure into a JsonParseException.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads and writes dates as the server sends them, "yyyy-MM-dd HH:mm:ss". A new formatter per call
 * keeps it safe across threads.
 */
class DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(format().format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date =
        try {
            // asString throws on a non-primitive element. parse(String) needs only the start of
            // the text to match, so extra characters after the seconds are ignored, and the time
            // is read in the device's default time zone.
            format().parse(json.asString) ?: throw JsonParseException(json.asString)
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }

    private fun format() = SimpleDateFormat(DATE_FORMAT, Locale.US)

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
