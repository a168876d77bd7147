package com.app.peshkariki.Fragment.ordercreation.main

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormSession.Companion.fill
import app.ordercreation2.AddressViewHolder
import app.ui.binding.ItemNewOrderShipmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.Fragment.ordercreation.dialogs.ixvodor.IxvoDorDialogFragment
import com.app.peshkariki.Fragment.ordercreation.entities.Address
import com.app.peshkariki.Fragment.ordercreation.entities.AddressSuggestion
import com.app.peshkariki.Fragment.ordercreation.entities.makeAddressString
import com.app.peshkariki.Fragment.ordercreation.entities.updateFromSuggestion
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import localserver.ClientOrders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The signed-in client opens the order form from the main shell, fills it, sees the price and creates the order; the form's rules. */
@RunWith(RobolectricTestRunner::class)
class OrderCreationTest {
    private val shell = ClientShell()
    private lateinit var form: OrderCreationFragment
    private lateinit var vm: OrderCreationViewModel

    @After
    fun stop() = shell.stop()

    /** The shell's wait, with the looper's clock going on so that the form's delayed price requests come due. */
    private fun await(what: String, done: () -> Boolean) =
        shell.await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun price() = form.binding.price.text.toString()

    /** Opens the form on the "Создать" tab and fills both points (the second one's address only when [withDelivery]), a car, cash. */
    private fun fill(withDelivery: Boolean = true) {
        shell.activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.client_order_creation
        await("the form") { shell.find<OrderCreationFragment>()?.view != null }
        form = shell.find()!!
        vm = ViewModelProvider(form)[OrderCreationViewModel::class.java]
        // The cars come first; the load's later answers (payment methods, the draft) land with the form's properties.
        await("the form's cars") { vm.currentState.cars != null && vm.currentState.formProperties != null }
        fill(vm, withDelivery = withDelivery)
    }

    private fun point(i: Int) = form.binding.addressList.findViewHolderForAdapterPosition(i) as AddressViewHolder

    /** The delivery point's shipment: its weight sheet opened and the row at [row] picked (the last row asks for a precise weight). */
    private fun pickWeight(row: Int): ItemNewOrderShipmentBinding {
        fun shipment() = point(1).binding.shipmentList.findViewHolderForAdapterPosition(0)!!.itemView.let(ItemNewOrderShipmentBinding::bind)
        shipment().shipmentWeightFieldLayout.performClick()
        await("the weights") { shell.find<IxvoDorDialogFragment>()?.view != null }
        row(shell.find<IxvoDorDialogFragment>()!!.requireView().findViewById(R.id.weightList), row).performClick()
        await("the weight picked") { shell.find<IxvoDorDialogFragment>() == null }
        return shipment()
    }

    /** The row [i] of a list, laid out tall enough to hold every row. */
    private fun row(list: RecyclerView, i: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Creates the order and waits for its extra services; returns the order's number. */
    private fun create(): Int {
        form.binding.orderButton.performClick()
        await("the confirmation") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await("the extra services") { shell.nav.currentDestination?.id == R.id.additionalServicesFragment }
        val services = shell.find<AdditionalServicesFragment>()!!
        await("the order's services") { services.binding.toolbarTitle.text.isNotEmpty() }
        return services.binding.toolbarTitle.text.toString().filter(Char::isDigit).toInt()
    }

    @Test
    fun aClientEditsAPhoneOrdersARoughWeightAtTheShownPriceAndPaysOnlyTheChosenExtraService() {
        fill()
        // The pickup phone erased to nothing and typed anew: the field puts "+7" back and takes the number.
        val phone = point(0).binding.numberField.editText!!
        phone.requestFocus()
        phone.setText("")
        assertEquals("+7", phone.text.toString())
        phone.setText("+79990001122")

        assertEquals("До 3 кг", pickWeight(row = 2).shipmentWeightField.editText!!.text.toString())
        // The car's tariff 350, 2 km at 35, 20 for the 3 kg.
        await("the price") { price() == "440 ₽" }
        form.binding.additionalPaymentField.editText!!.setText("50")
        await("the price with the extra pay") { price() == "490 ₽" }
        form.binding.promoCodeField.editText!!.setText("START10")
        form.binding.applyPromoCodeButton.performClick()
        // 10% off the delivery (44), the extra pay kept.
        await("the price with the promo code") { price() == "446 ₽" }

        val id = create()
        assertEquals(446L, ClientOrders.price(shell.server, id))
        assertEquals("79990001122", ClientOrders.dot(shell.server, id, 0)["[phone]"]!!.filter(Char::isDigit))
        assertEquals("3000", ClientOrders.dot(shell.server, id, 1)["[items][0][weight]"])

        // One service ticked of the list (insurance, 150): only it is added, and the screen leaves for a new main screen.
        val list = shell.find<AdditionalServicesFragment>()!!.binding.basicServiceList
        await("the list") { (list.adapter?.itemCount ?: 0) > 2 }
        row(list, 2).findViewById<View>(R.id.checkbox).performClick()
        shell.find<AdditionalServicesFragment>()!!.binding.buttonApply.performClick()
        await("the main screen again") { shell.activity.isFinishing }
        assertEquals(listOf(3), ClientOrders.extraServices(shell.server, id))
        assertEquals(596L, ClientOrders.price(shell.server, id))
        assertEquals(MainActivity::class.java.name, shadowOf(shell.activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aClientOrdersAPreciseWeight() {
        fill()
        val weight = pickWeight(row = 9).shipmentWeightField.editText!!
        weight.setText("700")
        await("the price") { price() == "420 ₽" }
        // The price unfolds its details and folds them back; "Дополнительно" unfolds the company's fields.
        fun tap(view: View) = view.performClick().also { shell.idle() }
        val b = form.binding
        assertFalse(b.priceDetailsList.isShown)
        tap(b.price)
        assertTrue(b.priceDetailsList.isShown && b.bottomSheetBackground.isShown)
        tap(b.price)
        assertFalse(b.priceDetailsList.isShown || b.companyNameField.isShown)
        tap(b.optionalInfoTitle)
        assertTrue(b.companyNameField.isShown && b.additionalPaymentField.isShown)
        assertEquals("700", ClientOrders.dot(shell.server, create(), 1)["[items][0][weight]"])
    }

    @Test
    fun aWrongPromoCodeIsRefused() {
        fill()
        // The promo code's field and button stand in its block.
        assertTrue(listOf(form.binding.promoCodeField, form.binding.applyPromoCodeButton).all { it.parent == form.binding.promoCodeBlock })
        form.binding.promoCodeField.editText!!.setText("НЕТТАКОГО")
        form.binding.applyPromoCodeButton.performClick()
        await("the refusal") { form.binding.promoCodeField.error != null }
        assertEquals("Неверный промокод", form.binding.promoCodeField.error.toString())
    }

    @Test
    fun aPickedAddressSuggestionKeepsTheCityWithoutTheStreetsCommas() {
        val suggestion = AddressSuggestion("Москва", "Москва, Тверская улица, 7", null, "7", "Тверская улица, 7", false, 55.76, 37.61, "Тверская улица", null)
        assertEquals("Москва, Тверская улица, 7", Address().updateFromSuggestion(suggestion).makeAddressString())
    }

    @Test
    fun anOrderWithoutTheDeliveryAddressIsRefused() {
        fill(withDelivery = false)
        form.binding.orderButton.performClick()
        await("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Укажите адрес доставки", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.clientNewOrderFormFragment, shell.nav.currentDestination?.id)
    }
}
