/*
 * Opens the rating history screen in a ScreenHost and checks its rows against rates recorded on
 * the server. Each test starts a new session, so the courier's rating begins from the seed value.
 */
package com.app.peshkariki.Fragment.ratings

import android.view.View
import app.support.SupportSession
import app.ui.binding.FragmentRatingBinding
import app.ui.binding.RatingItemBinding
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rating history screen against the local server, where clients' rates move the rating. */
@RunWith(RobolectricTestRunner::class)
class UserRatingTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    /**
     * Opens the rating list destination and binds its view.
     */
    private fun open(): FragmentRatingBinding = FragmentRatingBinding.bind(ScreenHost(R.id.ratingListFragment).screen.requireView())

    @Test
    fun ratesAreListedNewestFirstWithTheirSign() {
        CourierRecords.rated(session.server, LocalServer.SEED_COURIER_LOGIN, 5, "Оценка клиента: 5 из 5")
        // Two client rates are recorded, a 5 first and then a 1.
        CourierRecords.rated(session.server, LocalServer.SEED_COURIER_LOGIN, 1, "Оценка клиента: 1 из 5")
        val screen = open()
        session.await("ratings") { screen.recyclerViewHistory.childCount == 2 }
        val rows = (0..1).map { RatingItemBinding.bind(screen.recyclerViewHistory.getChildAt(it)) }
        // Newest first: the 1 is listed with -2 and the 5 with +2. The rating went from 5 to 7 and
        // back to 5, so the newest row's "После: 5" matches the server's rating.
        assertEquals(listOf("-2", "+2"), rows.map { it.tvRate.text.toString() })
        assertEquals(listOf("Оценка клиента: 1 из 5", "Оценка клиента: 5 из 5"), rows.map { it.tvReason.text.toString() })
        assertEquals(listOf("После: 5", "После: 7"), rows.map { it.tvRateAfter.text.toString() })
        assertEquals("5", CourierRecords.user(session.server, LocalServer.SEED_COURIER_LOGIN)["rating"])
    }

    @Test
    fun noRatesShowTheEmptyText() {
        val screen = open()
        session.await("empty text") { screen.tvEmptyHistoryRating.visibility == View.VISIBLE }
        assertEquals("Список пуст", screen.tvEmptyHistoryRating.text.toString())
        // Once the empty text shows, the progress bar is gone.
        assertEquals(View.GONE, screen.progressBar.visibility)
    }
}
