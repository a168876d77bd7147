package com.app.peshkariki.Fragment.ordercreation.main

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ordercreation.OrderCreationArgs
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormSession
import app.ordercreation.OrderFormSession.Companion.at
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** C1: a signed-in client fills the order form with two addresses, sees the price and creates the order; the form's rules. */
@RunWith(RobolectricTestRunner::class)
class OrderCreationTest {
    private val session = OrderFormSession()
    private lateinit var form: OrderCreationFragment
    private lateinit var vm: OrderCreationViewModel

    @After
    fun stop() = session.stop()

    /** Opens the form and fills both points (the second one's address only when [withDelivery]), a car, cash. */
    private fun fill(withDelivery: Boolean = true) {
        session.open(R.navigation.main_graph, R.id.clientNewOrderFormFragment, OrderCreationArgs(isAuthorized = true).toBundle())
        form = session.screen()
        vm = ViewModelProvider(form)[OrderCreationViewModel::class.java]
        // The cars come first; the load's later answers (payment methods, the draft) land with the form's properties.
        session.await("the form's cars") { vm.currentState.cars != null && vm.currentState.formProperties != null }
        vm.setUserId(session.userId!!)

        // Both points as the address picker returns them, with their phones; a car, cash.
        val (from, to) = vm.getOrderState().value!!.addresses
        vm.replaceAddress(at(from, "Тверская улица", "7", 55.7613, 37.6118))
        if (withDelivery) vm.replaceAddress(at(to, "улица Арбат", "3", 55.7498, 37.5915))
        vm.setAddressPhone(from.id, "+79991112233")
        vm.setAddressPhone(to.id, "+79994445566")
        vm.selectPaymentMethod(vm.getVisiblePaymentMethods().value!!.first { it.value == 1 })
        vm.selectCar(vm.currentState.cars!!.first { it.id == 1 })
    }

    @Test
    fun signedInClientCreatesAnOrderWithTwoAddresses() {
        fill()
        // The car's tariff 350 and 2 km at 35.
        session.await("the price") { form.binding.price.text.toString() == "420 ₽" }
        // The price unfolds its details and folds them back; "Дополнительно" unfolds the company's fields.
        fun tap(view: View) = view.performClick().also { session.idle() }
        val b = form.binding
        assertFalse(b.priceDetailsList.isShown)
        tap(b.price)
        assertTrue(b.priceDetailsList.isShown && b.bottomSheetBackground.isShown)
        tap(b.price)
        assertFalse(b.priceDetailsList.isShown || b.companyNameField.isShown)
        tap(b.optionalInfoTitle)
        assertTrue(b.companyNameField.isShown && b.additionalPaymentField.isShown)

        form.binding.orderButton.performClick()
        session.await("the confirmation") { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()

        session.await("the extra services") { session.nav.currentDestination?.id == R.id.additionalServicesFragment }
        val services = session.screen<AdditionalServicesFragment>()
        session.await("the order's services") { services.binding.toolbarTitle.text.isNotEmpty() }
        assertEquals("Заказ №1001 создан!", services.binding.toolbarTitle.text.toString())
    }

    @Test
    fun aWrongPromoCodeIsRefused() {
        fill()
        // The promo code's field and button stand in its block.
        assertTrue(listOf(form.binding.promoCodeField, form.binding.applyPromoCodeButton).all { it.parent == form.binding.promoCodeBlock })
        form.binding.promoCodeField.editText!!.setText("НЕТТАКОГО")
        form.binding.applyPromoCodeButton.performClick()
        session.await("the refusal") { form.binding.promoCodeField.error != null }
        assertEquals("Неверный промокод", form.binding.promoCodeField.error.toString())
    }

    @Test
    fun anOrderWithoutTheDeliveryAddressIsRefused() {
        fill(withDelivery = false)
        form.binding.orderButton.performClick()
        session.await("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Укажите адрес доставки", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.clientNewOrderFormFragment, session.nav.currentDestination?.id)
    }
}
