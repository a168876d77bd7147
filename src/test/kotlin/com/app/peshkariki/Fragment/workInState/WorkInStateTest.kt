/*
 * Checks the courier's work-in-staff feature against the local server, once through the view model
 * and once through the screens. The factory comes from a WorkInStateFragment injected by the app's
 * component, so the view model gets the same dependencies the app gives it. Assertions read the
 * seed courier's record on the server through CourierRecords, which shows the effect each call had
 * there.
 */
package com.app.peshkariki.Fragment.workInState

import app.factory.ViewModelFactory
import app.ui.ViewEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.Fragment.profileCourier.ProfileCourier
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Work in staff, the view model as the app's component builds it and the screen from the profile, against the local server. */
@RunWith(RobolectricTestRunner::class)
class WorkInStateTest {
    /**
     * CourierShell owns the session whose server and lifecycle owner the tests use.
     */
    private val shell = CourierShell()
    private val session = shell.session
    private lateinit var factory: ViewModelFactory

    @Before
    fun start() {
        // A fresh fragment exists only to be injected, so that its factory can be read.
        factory = WorkInStateFragment().also { MyApplication.application.appComponent.inject(it) }.factory
    }

    @After
    fun stop() = shell.stop()

    /**
     * Reads the seed courier's stored record, which is fetched again on every call, so a wait sees
     * the latest values.
     */
    private fun courier() = CourierRecords.user(session.server, LocalServer.SEED_COURIER_LOGIN)

    @Test
    fun employerIsListedFreeOrdersShownAndLeavingEndsTheWork() {
        val vm = factory.create(WorkInStateViewModel::class.java)
        session.await("employers") { vm.currentState is WorkInStateState.Success }
        val shops = (vm.currentState as WorkInStateState.Success).shops
        assertEquals(listOf("Клиент Тестовый"), shops.map { it.shopX?.fio })
        // The seed courier starts as an employee, with is_crm true.
        assertEquals(true, courier()["is_crm"])

        vm.changeVisibleCourier(true)
        session.await("visible") { courier()["crm_visible"] == true }

        vm.deleteShop(shops[0])
        // The wait ends on an empty list in the Success state, and the other states are skipped by
        // the safe cast.
        session.await("left") { (vm.currentState as? WorkInStateState.Success)?.shops?.isEmpty() == true }
        assertEquals(false, courier()["is_crm"])
        // Leaving clears both the employee flag and the visibility flag.
        assertEquals(false, courier()["crm_visible"])
    }

    @Test
    fun leavingAnEmployerTwiceShowsTheServersMessage() {
        val vm = factory.create(WorkInStateViewModel::class.java)
        val events = mutableListOf<ViewEvent>()
        // Events are observed before any call, so a message sent early is not missed.
        vm.observeEvents(session.owner) { events += it }
        session.await("employers") { vm.currentState is WorkInStateState.Success }
        val shop = (vm.currentState as WorkInStateState.Success).shops[0]
        vm.deleteShop(shop)
        session.await("left") { (vm.currentState as? WorkInStateState.Success)?.shops?.isEmpty() == true }

        // The second leave is refused by the server, whose text arrives as a Message event rather
        // than as a state change.
        vm.deleteShop(shop)
        session.await("message") { events.isNotEmpty() }
        assertEquals(ViewEvent.Message("Вы не состоите в штате этого работодателя"), events[0])
    }

    @Test
    fun theProfileLeadsToTheEmployerWhoseLeaveLinkEndsTheWork() {
        // The profile tab is selected on the bottom menu, and the screen is then reached by
        // tapping texts, as a user would.
        shell.open().activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.courier_profile
        shell.tap<ProfileCourier>("Работа в штате")
        shell.tap<WorkInStateFragment>("Выйти из штата")
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        session.await("left") { courier()["is_crm"] == false }
    }
}
