/*
 * Turns a failed HTTP call into an error result carrying the server's message, falling back to a
 * generic load-error string resource.
 */
package app.util2

import android.content.Context
import app.repository.ApiResponse
import app.repository.RepositoryResult
import com.app.peshkariki.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

class ErrorMessageParser(
    private val gson: Gson,
    private val context: Context,
) {
    fun parseError(httpException: HttpException): RepositoryResult.Error {
        // Yields null when there is no response or no error body; string() consumes the body, so
        // it can be read only once.
        val errorBodyString = httpException.response()?.errorBody()?.string()

        return if (errorBodyString.isNullOrEmpty()) {
            RepositoryResult.Error(context.getString(R.string.error_load_data))
        } else {
            // Only malformed JSON is caught; valid JSON without a message still reaches the
            // fallback below.
            val parsedBody = try {
                gson.fromJson(errorBodyString, ApiResponse::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            val message = parsedBody?.message ?: context.getString(R.string.error_load_data)
            RepositoryResult.Error(message)
        }
    }
}
