/*
 * Checks the local server's login answer for the seeded courier, once with the right password and
 * once with a wrong one. Each request posts the credentials with OkHttp and parses the reply into
 * ResponseUserAuth with a Gson set to the same date format as the app's Retrofit client. The
 * server starts when the test instance is built and stops after the test.
 */
package app.api

import com.app.peshkariki.Model.ResponseUserAuth
import com.google.gson.GsonBuilder
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login answer of the local server, read through the app's model keys as the API client reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiService2LoginTest {
    private val server = LocalServer()
    /**
     * Port 0 lets the system pick a free port; the returned address is used as a prefix that the
     * request paths are appended to.
     */
    private val url = server.start(0)

    @After
    fun stop() = server.stop()

    private fun login(password: String): ResponseUserAuth {
        val request = Request.Builder()
            .url("${url}auth/login?LoginForm[username]=${LocalServer.SEED_COURIER_LOGIN}&LoginForm[password]=$password")
            .post(ByteArray(0).toRequestBody()).build()
        // use closes the response once its body has been read into the string.
        OkHttpClient().newCall(request).execute().use {
            return GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(it.body!!.string(), ResponseUserAuth::class.java)
        }
    }

    @Test
    fun courierLogsInAndAWrongPasswordIsRefused() {
        val ok = login(LocalServer.SEED_COURIER_PASSWORD)
        assertTrue(ok.success)
        assertTrue(ok.token.isNotEmpty())
        assertEquals("1", ok.user.type)

        val wrong = login("wrong-password")
        // The same server refuses the wrong password with success false and error code 2, as it
        // sends them.
        assertFalse(wrong.success)
        assertEquals(2, wrong.errorCode)
    }
}
