/*
 * Tests the auto-assignment view model built by the factory that the app's component injects, with
 * a SupportSession's local server behind it. The first test loads the seed courier's profile and
 * rules and switches auto-assignment on. It then checks the auto_work value the server stored,
 * reloads, and ends with a failure offline. The second test signs in as a new courier and expects
 * a refusal event. Every check polls vm.currentState through session.await, because the model
 * answers from IO threads.
 */
package com.app.peshkariki.Fragment.autoAssignment

import androidx.preference.PreferenceManager
import app.support.SupportSession
import app.ui.ViewEvent
import app.viewmodel3.ViewModelFactory2
import com.app.peshkariki.MyApplication
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The auto-assignment view model as the app's component builds it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AutoAssignmentTest {
    private lateinit var session: SupportSession
    private lateinit var factory: ViewModelFactory2

    @Before
    fun start() {
        session = SupportSession()
        // The fragment only carries the injection: its viewModelFactory is taken, and the fragment
        // is never attached to a screen.
        factory = AutoAssignmentFragment().also { MyApplication.application.appComponent.inject(it) }.viewModelFactory
    }

    @After
    fun stop() = session.stop()

    @Test
    fun rulesAreShownAndSwitchingOnIsKeptByTheServer() {
        val vm = factory.create(AutoAssignmentViewModel::class.java)
        // The seed courier loads as SuccessLoaded(0, 1), with the first value 0 until the switch
        // is sent. The new courier below loads as (0, 0).
        session.await("profile") { vm.currentState == AutoAssignmentState.SuccessLoaded(0, 1) }
        session.await("rules") { vm.autoAssignment.value?.startsWith("Автоназначение") == true }

        vm.sendAutoAssignment(1)
        session.await("sent") { vm.currentState == AutoAssignmentState.Sent }
        assertEquals(1, CourierRecords.user(session.server, LocalServer.SEED_COURIER_LOGIN)["auto_work"])
        vm.loadProfile()
        session.await("reloaded") { vm.currentState == AutoAssignmentState.SuccessLoaded(1, 1) }

        // Offline the switch goes back and the wait ends.
        session.offline()
        vm.sendAutoAssignment(0)
        session.await("offline refusal") { vm.currentState == AutoAssignmentState.Failed }
    }

    @Test
    fun aCourierWithoutAutoAssignmentIsRefusedAndTheSwitchGoesBack() {
        val token = CourierRecords.newCourier(session.server, "79990000077")
        // The stored token is swapped before the view model is made, so its first profile load
        // already goes out as the new courier.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("token", token).commit()
        val vm = factory.create(AutoAssignmentViewModel::class.java)
        val events = mutableListOf<ViewEvent>()
        // Events are collected from before the load, so the list compared below holds every event
        // the model emitted, not just those after the send.
        vm.observeEvents(session.owner) { events += it }
        session.await("profile") { vm.currentState == AutoAssignmentState.SuccessLoaded(0, 0) }

        vm.sendAutoAssignment(1)
        session.await("refusal") { vm.currentState == AutoAssignmentState.Failed }
        assertEquals(listOf(ViewEvent.ErrorMessage("Автоназначение вам недоступно")), events)
    }
}
