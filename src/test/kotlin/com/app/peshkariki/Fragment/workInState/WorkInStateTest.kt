package com.app.peshkariki.Fragment.workInState

import app.factory.ViewModelFactory
import app.support.SupportSession
import app.ui.ViewEvent
import com.app.peshkariki.MyApplication
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K20: work in staff, the view model as the app's component builds it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class WorkInStateTest {
    private lateinit var session: SupportSession
    private lateinit var factory: ViewModelFactory

    @Before
    fun start() {
        session = SupportSession()
        factory = WorkInStateFragment().also { MyApplication.application.appComponent.inject(it) }.factory
    }

    @After
    fun stop() = session.stop()

    private fun courier() = CourierRecords.user(session.server, LocalServer.SEED_COURIER_LOGIN)

    @Test
    fun employerIsListedFreeOrdersShownAndLeavingEndsTheWork() {
        val vm = factory.create(WorkInStateViewModel::class.java)
        session.await("employers") { vm.currentState is WorkInStateState.Success }
        val shops = (vm.currentState as WorkInStateState.Success).shops
        assertEquals(listOf("Клиент Тестовый"), shops.map { it.shopX?.fio })
        assertEquals(true, courier()["is_crm"])

        vm.changeVisibleCourier(true)
        session.await("visible") { courier()["crm_visible"] == true }

        vm.deleteShop(shops[0])
        session.await("left") { (vm.currentState as? WorkInStateState.Success)?.shops?.isEmpty() == true }
        assertEquals(false, courier()["is_crm"])
        assertEquals(false, courier()["crm_visible"])
    }

    @Test
    fun leavingAnEmployerTwiceShowsTheServersMessage() {
        val vm = factory.create(WorkInStateViewModel::class.java)
        val events = mutableListOf<ViewEvent>()
        vm.observeEvents(session.owner) { events += it }
        session.await("employers") { vm.currentState is WorkInStateState.Success }
        val shop = (vm.currentState as WorkInStateState.Success).shops[0]
        vm.deleteShop(shop)
        session.await("left") { (vm.currentState as? WorkInStateState.Success)?.shops?.isEmpty() == true }

        vm.deleteShop(shop)
        session.await("message") { events.isNotEmpty() }
        assertEquals(ViewEvent.Message("Вы не состоите в штате этого работодателя"), events[0])
    }
}
