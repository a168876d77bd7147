/*
 * Exercises the referral program against the local server, both on screen and through
 * CourierInviteFriendsViewModel. The factory comes from injecting a CourierInviteFriendsFragment.
 * program builds a fresh view model, collects its uiState into events, loads the program and then
 * clears the log, so later checks see only answers to their own calls. CourierRecords makes extra
 * couriers, reads their codes straight from the server and records deliveries for the invited
 * list.
 */
package com.app.peshkariki.Fragment.courierInviteFriends

import android.view.View
import app.courier.invite.InviteFriendsViewModelFactory
import app.courier.invite.InvitedUser
import app.support.SupportSession
import app.ui.binding.InviteFriendsBinding
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Invite friends against the local server: the own code, a friend's code applied, the invited list. */
@RunWith(RobolectricTestRunner::class)
class CourierInviteFriendsTest {
    private lateinit var session: SupportSession
    private lateinit var factory: InviteFriendsViewModelFactory
    /**
     * Shared by every view model that program creates in one test; each collector keeps appending
     * here.
     */
    private val events = mutableListOf<CourierInviteFriendsEvent>()

    @Before
    fun start() {
        session = SupportSession()
        factory = CourierInviteFriendsFragment().also { MyApplication.application.appComponent.inject(it) }.viewModelFactory
    }

    @After
    fun stop() = session.stop()

    /**
     * Calls the referral info endpoint with the given courier's token and pulls the code out of
     * the nested map. The casts throw if the response has another shape.
     */
    private fun codeOf(token: String): String =
        (CourierRecords.call(session.server, token, "referralProgram/getInfo", "GET")["information"] as Map<*, *>)["yourPromocode"] as String

    private fun program(): CourierInviteFriendsViewModel =
        factory.create(CourierInviteFriendsViewModel::class.java).also { vm ->
            CoroutineScope(Dispatchers.Main).launch { vm.uiState.collect { events += it } }
            vm.getReferralProgram()
            // The program counts as loaded once the courier's own code is non-empty; the events
            // from loading are then dropped.
            session.await("program") { vm.currentState.userPromoCode.isNotEmpty() }
            events.clear()
        }

    private fun message(): String? {
        session.await("answer") { events.isNotEmpty() }
        // Takes the oldest event, which must be a MessageEvent or the cast throws. Removing it
        // lets the next call wait for a fresh answer.
        return (events.removeAt(0) as CourierInviteFriendsEvent.MessageEvent).message
    }

    @Test
    fun ownCodeIsShownAndAFriendsCodeIsApplied() {
        // The friend is created before the screen opens, so its code already exists on the server
        // when it is typed in.
        val friendCode = codeOf(CourierRecords.newCourier(session.server, "79990000055", "Друг Курьер"))
        val screen = InviteFriendsBinding.bind(ScreenHost(R.id.inviteFriendsFragment).screen.requireView())
        // Content becomes visible and the code button gets its text only after the program has
        // loaded.
        session.await("program") { screen.content.visibility == View.VISIBLE && screen.buttonPromoCode.text.isNotEmpty() }
        assertEquals("Приглашайте друзей", screen.referralTitle.text.toString())
        assertEquals(View.GONE, screen.inviterName.visibility)

        screen.receivedPromoCode.editText!!.setText(friendCode)
        screen.buttonConfirmPromoCode.performClick()
        session.await("referrer shown") { screen.inviterName.visibility == View.VISIBLE }
        assertEquals("Вас пригласил: Друг Курьер", screen.inviterName.text.toString())
        // Once a code is applied, the confirm button is disabled and the inviter line shows the
        // friend's name.
        assertFalse(screen.buttonConfirmPromoCode.isEnabled)
    }

    @Test
    fun theInvitedCourierIsListedWithTheOrdersDelivered() {
        // The seed courier's code is read from a first view model. The friend applies it and
        // completes one delivery of 300, so a second view model lists the friend with "1"
        // delivered order, held as a string.
        val code = program().currentState.userPromoCode
        val friend = CourierRecords.newCourier(session.server, "79990000055", "Друг Курьер")
        CourierRecords.call(session.server, friend, "referralProgram/setReferrer?promocode=$code")
        CourierRecords.delivered(session.server, "79990000055", LocalServer.SEED_CLIENT_LOGIN, 300)
        val vm = program()
        assertEquals(listOf(InvitedUser.InvitedUserModel("Друг Курьер", "1")), vm.currentState.invitedUsers)
    }

    @Test
    fun ownUnknownAndSecondCodesAreRefused() {
        val vm = program()
        // Two refusals come first: the courier's own code, then a code that does not exist. Each
        // answer is taken off the event log by message.
        vm.applyReferralCode(vm.currentState.userPromoCode)
        assertEquals("Нельзя применить свой промокод", message())
        vm.applyReferralCode("NOSUCH")
        assertEquals("Промокод не найден", message())

        vm.applyReferralCode(codeOf(CourierRecords.newCourier(session.server, "79990000056")))
        // The first valid code must succeed; the log is then cleared so the next message is the
        // refusal of a second code.
        session.await("applied") { events.firstOrNull() is CourierInviteFriendsEvent.SuccessEvent }
        events.clear()
        vm.applyReferralCode(codeOf(CourierRecords.newCourier(session.server, "79990000057")))
        assertEquals("Промокод уже применён", message())
    }
}
