/*
 * Checks the delivery-method choice, the premium sheet and the order filter, each opened in the
 * courier's main shell as the app opens it. Settings are read back from the server's User/get
 * answer using the token the app stored. Numbers in that answer come back as doubles, hence the
 * 1.0 and 300.0 checks. The filter test seeds premium and a hidden order through direct server
 * calls before opening the shell.
 */
package com.app.peshkariki.newPesh.main.testFragmentFilter

import app.support.tap
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.choicedeliverymethods.ChoiceOfDeliveryMethodsFragment
import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.Fragment.ordersListClient.OrdersListClientFragment
import localserver.AvailableOrders
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The choice of delivery methods, the order filter and the premium account, opened in the main shell as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class DeliveryMethodsAndPremiumTest {
    private val shell = CourierShell()

    @After
    fun stop() = shell.stop()

    /**
     * Each call asks the server afresh, so waits see new values.
     */
    private fun setting(key: String) = (CourierRecords.call(shell.server, token(), "User/get")["settings"] as Map<*, *>)[key]

    private fun token() = androidx.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).getString("token", "")

    @Test
    fun aCourierAddsACarToTheDeliveryMethods() {
        shell.open().nav.navigate(R.id.choiceOfDeliveryMethodsFragment)
        var screen: ChoiceOfDeliveryMethodsFragment? = null
        shell.await("the methods") {
            screen = shell.screen()
            // The foot checkbox is checked once the screen has loaded the courier's current
            // methods.
            screen?.binding?.filterFootCheckBox?.isChecked == true
        }
        screen!!.binding.smallCarCheckBox.performClick()
        screen!!.binding.buttonReady.performClick()
        shell.await("back on the main screen") { shell.nav.currentDestination?.id == R.id.rootFragment }
        assertEquals(1.0, setting("has_auto"))
        // Adding a car keeps the existing foot method set.
        assertEquals(1.0, setting("has_pesh"))
    }

    @Test
    fun thePremiumSheetSwitchesPremiumOnAndTellsTheScreenBelow() {
        shell.open().nav.navigate(RootFragmentDirections.toPlugPremium())
        var switch: View? = null
        shell.await("the premium sheet") {
            switch = shell.screen<PlugPremiumBottomSheetDialogFragment>()?.view?.findViewById(R.id.switch_premium)
            switch?.visibility == View.VISIBLE
        }
        // The entry below is captured before the switch, because the sheet's result is written
        // into its saved state.
        val below = shell.nav.previousBackStackEntry!!
        switch!!.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shell.await("the premium key") { below.savedStateHandle.get<Boolean>("premiumKey") == true }
        val premium = CourierRecords.user(shell.server, LocalServer.SEED_COURIER_LOGIN)
        assertEquals("1", premium["premium"])
        // premium is stored as the string "1", while is_active is the number 1.
        assertTrue(((premium["premium_info"] as Map<*, *>)["is_active"]) == 1)
    }

    @Test
    fun theFilterScreenKeepsAPriceBoundAndBringsHiddenOrdersBack() {
        val order = AvailableOrders.made(shell.server)
        // Premium is switched on and the order hidden before the shell opens, so the filter shows
        // the reset button.
        CourierRecords.call(shell.server, token(), "user/premiumChange?premium=1")
        CourierRecords.call(shell.server, token(), "user/hideOrder?oid=$order")
        shell.open()
        shell.await("the list") { shell.screen<OrdersListClientFragment>() != null }
        shell.screen<OrdersListClientFragment>()!!.binding.imageViewFilter.performClick()
        var filter: NewFragmentFilter? = null
        shell.await("the filter with the hidden order") {
            filter = shell.screen()
            filter?.binding?.resetButton?.visibility == View.VISIBLE && filter!!.binding.priceSlider.isEnabled &&
                // the courier's settings have come (they would put the slider back when later)
                androidx.lifecycle.ViewModelProvider(filter!!)[ViewModelFilter::class.java].filterSettings.value != null
        }
        val slider = filter!!.binding.priceSlider
        slider.progress = 300
        // Setting the progress does not call the listener, so the stop-tracking callback is
        // invoked directly to save the bound.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        shell.await("the price bound saved") { setting("min_price") == 300.0 }
        filter!!.requireView().tap("Легковой автомобиль")
        shell.await("the car added") { setting("has_auto") == 1.0 }
        // Resetting clears the courier's hidden orders on the server.
        filter!!.binding.resetButton.performClick()
        shell.await("the hidden orders back") { AvailableOrders.hidden(shell.server, LocalServer.SEED_COURIER_LOGIN).isEmpty() }
    }
}
