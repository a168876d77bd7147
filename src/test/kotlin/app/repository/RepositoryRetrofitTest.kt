/*
 * Runs the repository's saveGcmToken against the local server that SupportSession starts and signs
 * in to. It covers three cases: a token the server accepts and records, a blank token the server
 * refuses, and a call made after the device goes offline. Each case checks the returned status,
 * and the first and last also read back the token the server holds for the seed courier.
 */
package app.repository

import app.support.SupportSession
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.SessionRecords
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the repository reads the server's envelope: a success, a refusal with its message and code, no network. */
@RunWith(RobolectricTestRunner::class)
class RepositoryRetrofitTest {
    private val session = SupportSession()

    @After
    fun stop() = session.stop()

    private fun pushToken() = SessionRecords.pushToken(session.server, LocalServer.SEED_COURIER_LOGIN)

    @Test
    fun aSuccessARefusalAndNoConnection() {
        assertEquals(ResultStatus.SUCCESS, runBlocking { session.repository.saveGcmToken("device-1") }.status)
        assertEquals("device-1", pushToken())

        val refused = runBlocking { session.repository.saveGcmToken(" ") }
        assertEquals(ResultStatus.ERROR, refused.status)
        assertEquals("Не заполнено поле gcm_token", refused.message)
        // For the blank token, the result carries the server's refusal message and code 3 along
        // with the ERROR status.
        assertEquals(3, refused.code)

        session.offline()
        val offline = runBlocking { session.repository.saveGcmToken("device-2") }
        assertEquals(ResultStatus.NO_CONNECTING, offline.status)
        // Offline, the repository answers NO_CONNECTING with no message.
        assertNull(offline.message)
        // Nothing was sent.
        assertEquals("device-1", pushToken())
    }
}
