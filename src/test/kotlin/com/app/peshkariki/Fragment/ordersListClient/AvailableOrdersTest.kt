/*
 * Runs the courier's main shell against the local server and drives its screens as a user would,
 * then checks both what the views show and what the server stored. start() builds a new shell for
 * every test and stop() ends it, so neither server state nor the activity carries over between
 * tests. Loads run off the test thread, so every check polls through shell.await. Dialogs are
 * reached through ShadowDialog's latest dialog, so each step must act on the dialog opened just
 * before it.
 */
package com.app.peshkariki.Fragment.ordersListClient

import android.Manifest
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.preference.PreferenceManager
import app.support.shown
import app.support.tap
import app.ui.binding.OrderItemBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.app.peshkariki.Fragment.CameraFragment
import com.app.peshkariki.Fragment.fenteNor.FenteNorFragment
import com.app.peshkariki.R
import localserver.AvailableOrders
import localserver.ClientOrders
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The courier's available orders in the main shell, against the local server. */
@RunWith(RobolectricTestRunner::class)
class AvailableOrdersTest {
    private lateinit var shell: CourierShell

    @Before
    fun start() {
        shell = CourierShell()
    }

    @After
    fun stop() = shell.stop()

    @Test
    fun aCourierSeesAClientsNewOrderAndTakesItASecondCourierCannot() {
        val orderId = ClientOrders.made(shell.server)
        shell.open(jacketSelfie = false)
        var list: OrdersListClientFragment? = null
        // The fragment may not exist yet, so each poll looks it up again and keeps it in list for
        // the steps after the wait.
        shell.await("the order in the list") {
            list = shell.screen()
            list?.viewModel?.orders?.value?.any { it.id == orderId } == true
        }
        shell.await("the photo-control prompt") {
            // The prompt is recognised only by the text of its errorLabel.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.errorLabel)?.text?.toString() == "Требуется фотоконтроль"
        }
        // The list's load has finished under the prompt: the refresh spinner stops.
        shell.await("the spinner stopped") { !list!!.binding.swipeRefresh.isRefreshing }
        // Takes the order straight through the fragment's checked path, with the id as a string,
        // while the prompt is still open.
        list!!.takeOrderWithChecks(orderId.toString())
        shell.await("the courier's order screen") { shell.nav.currentDestination?.id == R.id.courierOrderDetailsFragment }
        // The server now holds the seed courier as the order's courier.
        assertEquals(LocalServer.SEED_COURIER_LOGIN, AvailableOrders.courierOf(shell.server, orderId))
        // The token the app stored at sign-in, or "" if none is stored; it is used to query the
        // server as this courier.
        val token = PreferenceManager.getDefaultSharedPreferences(shell.activity).getString("token", "")
        val mine = CourierRecords.call(shell.server, token, "order/getMyOrders")["orders"] as List<*>
        // Numbers parsed from the server's JSON come back as Double, so the id is compared as one;
        // for example, order 7 is compared as 7.0.
        assertEquals(listOf(orderId.toDouble()), mine.map { (it as Map<*, *>)["id"] })

        val other = CourierRecords.newCourier(shell.server, "79995556677")
        // A second courier's list, with the brackets of coords[lat] and coords[lng]
        // percent-encoded, no longer contains the taken order.
        val orders = CourierRecords.call(shell.server, other, "order/AvailableOrders?coords%5Blat%5D=55.76&coords%5Blng%5D=37.61")["orders"] as List<*>
        assertEquals(0, orders.size)
        val refused = CourierRecords.call(shell.server, other, "order/take?oid=$orderId")
        assertFalse(refused["success"] as Boolean)
        // The refusal names the order by its number.
        assertEquals("Заказ №$orderId уже взят другим курьером", refused["message"])
    }

    @Test
    fun thePhotoControlPromptLeadsToTheJacketSelfieAndTheDevicesCamera() {
        // A front camera on the device, as CameraX's camera2 implementation reads it; CameraX starts anew to find it.
        ProcessCameraProvider.shutdown().let { shell.await("CameraX stopped") { it.isDone } }
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        // Its outputs in the HAL's formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (PRIVATE), YCbCr_420_888.
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .apply { listOf(0x21, 0x22, 0x23).forEach { addOutputSize(it, Size(640, 480)) } }.build())
        // The camera is registered under id "0" on the shadow CameraManager, and the CAMERA
        // permission is granted before the shell opens.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shell.open(jacketSelfie = false)
        // The prompt is found by its "Сделать фото" button; the tap on it leads to
        // FenteNorFragment, whose own button of the same label opens the camera.
        shell.await("the photo-control prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.shown("Сделать фото") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("Сделать фото")

        shell.tap<FenteNorFragment>("Сделать фото")
        shell.await("the camera") { shell.screen<CameraFragment>() != null }
        val provider = ProcessCameraProvider.getInstance(app)
        shell.await("CameraX ready") { provider.isDone }
        // CameraX finds exactly one camera, the one added above.
        assertEquals(1, provider.get().availableCameraInfos.size)
        val camera = shell.screen<CameraFragment>()!!.requireView()
        // The label is passed as the assertion's message, so a failure names the missing control.
        listOf("Сменить камеру", "Снять").forEach { assertNotNull(it, camera.shown(it)) }
        shell.tap<CameraFragment>("Закрыть")
        shell.await("back to the jacket selfie") { shell.screen<FenteNorFragment>() != null }
        // CameraX is stopped again at the end, so the tests that follow start without this
        // provider.
        ProcessCameraProvider.shutdown().let { shell.await("CameraX stopped") { it.isDone } }
    }

    @Test
    fun theRowsStayAfterThePremiumEventShowTheirIconsAndTakeAnErrorReport() {
        // The pickup ended 10 minutes ago, which gives the row the overdue icon checked below.
        val orderId = ClientOrders.made(shell.server, pickupEndsInMinutes = -10)
        shell.open()
        var list: OrdersListClientFragment? = null
        shell.await("the order's row") { list = shell.screen(); list?.binding?.rv?.childCount == 1 }
        val rv = list!!.binding.rv
        // Keeps the current adapter: the screen sets a new one when it handles the premium event,
        // and the identity check below tells that redraw apart.
        val shown = rv.adapter
        // The premium-info event the screen asks for whenever its view is made, here answered after the list.
        list!!.viewModel.resetSettings()
        shell.await("the row after the premium event") { rv.adapter !== shown && rv.childCount == 1 }

        // Taps the first icon of the row, which opens the icon legend.
        OrderItemBinding.bind(rv.getChildAt(0)).rvIcons.getChildAt(0).performClick()
        // The legend shows the rows of the order's icons only.
        val legend = ShadowDialog.getLatestDialog().window!!.decorView
        assertNotNull(legend.shown("Просроченный заказ"))
        assertNull(legend.shown("Хрупкий груз"))
        ShadowDialog.getLatestDialog().dismiss()

        // Opens the order's actions; the positive button of that dialog opens a second dialog with
        // a text field, which becomes the latest dialog.
        list!!.showOrderActions(0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val reply = ShadowDialog.getLatestDialog() as MaterialDialog
        reply.getInputField().setText("Адрес получателя указан неверно")
        reply.getActionButton(WhichButton.POSITIVE).performClick()
        shell.await("the report") { AvailableOrders.errorReports(shell.server).isNotEmpty() }
        // The server's report ends with the order's number and the text typed in.
        assertTrue(AvailableOrders.errorReports(shell.server).single().endsWith("№$orderId: Адрес получателя указан неверно"))
    }

    @Test
    fun theEmptyListSaysWhyAndATapOnTheHiddenCountBringsTheOrdersBack() {
        // A fresh server has no orders, so the list opens empty with its message.
        shell.open()
        var list: OrdersListClientFragment? = null
        shell.await("the empty list's message") { list = shell.screen(); list?.view?.shown("Доступных заказов пока нет") != null }
        // No notice from the server: its block stays hidden.
        assertFalse(list!!.binding.tvInfo.isShown)

        val orderId = AvailableOrders.made(shell.server)
        val token = PreferenceManager.getDefaultSharedPreferences(shell.activity).getString("token", "")
        // Premium is switched on through the server before hiding, since the server hides the
        // order only for a premium courier; the list is then reloaded directly through the view
        // model.
        CourierRecords.call(shell.server, token, "user/premiumChange?premium=1")
        CourierRecords.call(shell.server, token, "user/hideOrder?oid=$orderId")
        list!!.viewModel.getAvailableOrders("55.7605", "37.6100")
        val hidden = "Скрыто заказов: 1. Нажмите, чтобы вернуть их в список"
        shell.await("the hidden count") { list!!.requireView().shown(hidden) != null }
        // Tapping the hidden count brings the order back; the count's text then disappears from
        // the screen.
        list!!.requireView().tap(hidden)
        shell.await("the order back") { list!!.viewModel.orders.value?.map { it.id } == listOf(orderId) }
        assertNull(list!!.requireView().shown(hidden))
    }
}
