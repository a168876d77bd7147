/*
 * Drives LanlaRiaViewModel, built by the injected ViewModelFactory, through the self-employment
 * steps against the server, and shows the description screen in a ScreenHost. Progress is read
 * from state as an Instruction2 step number. getUser gives step 1, a valid INN binding moves to 2
 * and saved bank details move to 3. Only after the server answers the binding does a fresh getUser
 * report step 4. A TalbeNexViewModel from the same factory then loads the same user.
 */
package com.app.peshkariki.Fragment.lanlaRia

import app.profile2.InstructionState
import app.profile2.LoadState
import app.profile2.TalbeNexViewModel
import app.support.SupportSession
import app.support.shown
import app.list.DelegatingDiffAdapter
import app.ui.binding.FragmentTalbenexDescriptionBinding
import app.viewmodel3.ViewModelFactory
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import lanlaria.LanlaRiaViewModel
import localserver.CheckOnlineRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talbenex.TalbeNexItem

/** Becoming self-employed, the description and the old status screen, against the local server. */
@RunWith(RobolectricTestRunner::class)
class SelfEmploymentTest {
    private lateinit var session: SupportSession
    private lateinit var factory: ViewModelFactory
    /**
     * Twelve digits, the length that the refusal message demands.
     */
    private val inn = "500100732259"

    @Before
    fun start() {
        session = SupportSession()
        // The fragment only receives the injected factory; it is never shown.
        factory = LanlaRiaFragment().also { MyApplication.application.appComponent.inject(it) }.factory
    }

    @After
    fun stop() = session.stop()

    private fun LanlaRiaViewModel.step(expected: Int) {
        // The safe cast lets loading or error states simply keep the wait going until the expected
        // step appears.
        session.await("step $expected") { (state.value as? InstructionState.Instruction2)?.step == expected }
    }

    @Test
    fun innBankDetailsAndTheTaxAppsConfirmationWalkTheThreeSteps() {
        val vm = factory.create(LanlaRiaViewModel::class.java)
        vm.getUser()
        vm.step(1)

        vm.fnsBind("12345")
        session.await("refused") { vm.state.value is InstructionState.Error }
        // A five-digit INN is refused, and the error text names the required length.
        assertEquals("ИНН должен состоять из 12 цифр", (vm.state.value as InstructionState.Error).error)

        vm.fnsBind(inn)
        vm.step(2)
        vm.saveSetting(inn, "044525225", "40817810099910004312")
        vm.step(3)

        // The binding is answered on the server, and getUser reads the user again to pick up the
        // change.
        CheckOnlineRoutes.answerBinding(session.server, LocalServer.SEED_COURIER_LOGIN, true)
        vm.getUser()
        vm.step(4)
        val user = (vm.state.value as InstructionState.Instruction2).user
        assertTrue(user.selfEmployedData!!.isSelfEmployed)
        assertEquals("044525225", user.selfEmployedData!!.bik)

        val old = factory.create(TalbeNexViewModel::class.java)
        // No call is made on this model before the wait, so it starts loading as soon as it is
        // created.
        session.await("old status screen") { old.state.value == LoadState.LOADED }
        assertEquals(inn, old.getUserLiveData().value!!.selfEmployedData!!.inn)
    }

    @Test
    fun theDescriptionScreenShowsTheTextAndTheBenefits() {
        val host = ScreenHost(R.id.talbeNexDescriptionFragment)
        val screen = FragmentTalbenexDescriptionBinding.bind(host.screen.requireView())
        // Three rows; the last one is the benefits list, which holds three benefits.
        session.await("description") { screen.descriptionContent.adapter?.itemCount == 3 }
        assertEquals("Самозанятость", screen.tvToolbarTitle.text.toString())
        assertEquals("Стать самозанятым", screen.buttonNext.text.toString())
        // The rows are read from the adapter's own items, not from the views.
        val rows = (screen.descriptionContent.adapter as DelegatingDiffAdapter).items!!
        assertEquals(3, (rows.last() as TalbeNexItem.BenefitList).benefits.size)
        session.await("the benefits shown") { screen.root.shown("Выплаты без комиссии") != null }
    }
}
