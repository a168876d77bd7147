/*
 * Drives the courier's order screen and the QR payment screen through ScreenHost against a
 * SupportSession's local server. Before each test, the seed client makes an order and the seed
 * courier takes it. Status changes go through act(): a tap on a point's card opens an options
 * sheet, one of its rows is tapped, and the test then polls the card's status text. finish()
 * chains the three steps that close a point, entering the code the server last sent to the given
 * phone. The other tests cover a wrong code, a late courier, the delay timer, the position sent on
 * arrival, a refusal, an offline start and QR payment.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.support.shown
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.support.SupportSession
import app.ui.binding.DialogAutocompleteBinding
import app.ui.binding.FragmentOrderCourierBinding
import app.ui.binding.FragmentPaymentQrCodeBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.customview.getCustomView
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import com.app.peshkariki.newPesh.main.balance.main.PaymentPage
import localserver.ClientOrders
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration
import android.Manifest
import android.location.Location
import android.location.LocationManager
import java.text.SimpleDateFormat
import java.util.Locale
import org.robolectric.RuntimeEnvironment

/** The courier's order screen and the QR payment of a point, against the local server. */
// A tall screen, so both points' cards are laid out at once.
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(RobolectricTestRunner::class)
class OrderCourierTest {
    private lateinit var session: SupportSession
    /**
     * Tests that need another pickup window make a second order and overwrite this id, so open()
     * shows that order instead of the one made in start().
     */
    private var orderId = 0

    @Before
    fun start() {
        session = SupportSession()
        orderId = ClientOrders.made(session.server)
        ClientOrders.taken(session.server, orderId)
    }

    @After
    fun stop() = session.stop()

    /**
     * The order id goes to the destination as a string argument, and requireView() needs the
     * screen to be created by the time ScreenHost returns.
     */
    private fun open(): FragmentOrderCourierBinding =
        FragmentOrderCourierBinding.bind(ScreenHost(R.id.courierOrderDetailsFragment, bundleOf("orderId" to "$orderId")).screen.requireView())

    /**
     * Reads the status line of the card at position dot. While that card is not laid out, the
     * chain yields the string "null", which just keeps an await polling.
     */
    private fun status(screen: FragmentOrderCourierBinding, dot: Int) =
        screen.recyclerViewOrder.getChildAt(dot)?.findViewById<TextView>(R.id.textView_status)?.text.toString()

    /** Taps the point, then the action of its options sheet. */
    private fun act(screen: FragmentOrderCourierBinding, dot: Int, action: String) {
        // The tap opens the point's sheet, and shown(action)!! fails the test if the sheet has no
        // row with that text.
        screen.recyclerViewOrder.getChildAt(dot).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().shown(action)!!.performClick()
        // A wait that always holds still runs the main looper once, so work the tap posted there
        // goes on before the caller's next check.
        session.await(action) { true }
    }

    private fun finish(screen: FragmentOrderCourierBinding, dot: Int, phone: String, done: String) {
        act(screen, dot, "Выехал на адрес")
        session.await("en route") { status(screen, dot) == "Курьер выехал на адрес" }
        act(screen, dot, "Приехал на адрес")
        session.await("arrived") { status(screen, dot) == "Курьер приехал на адрес" }
        act(screen, dot, "Ввести код")
        // After "Ввести код", the code dialog is the newest one; the code typed is the one the
        // server last sent to that phone.
        val code = DialogAutocompleteBinding.bind((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView())
        code.codeInput.setText(session.server.lastCode(phone))
        code.buttonCheckCode.performClick()
        session.await(done) { status(screen, dot) == done }
    }

    @Test
    fun theCourierPicksUpAndDeliversWithTheRecipientsCodes() {
        val screen = open()
        session.await("order") { screen.recyclerViewOrder.childCount == 2 }
        assertEquals("Заказ №$orderId", screen.toolbarTitle.text.toString())
        // Point 0, the pickup, is closed with the code sent to 79990000002. After it, the order's
        // head reads that the courier is carrying the order, and point 1 closes with the code sent
        // to 79991112233.
        finish(screen, 0, "79990000002", "Отправление получено")
        assertEquals("Курьер везёт заказ", screen.textViewHeadOrder.text.toString())
        finish(screen, 1, "79991112233", "Доставлено")
        assertEquals("Выполнен", screen.textViewHeadOrder.text.toString())
        // With both points closed, the server's order status is 4; the wrong-code test below
        // expects 2 while a point stays open.
        assertEquals(4, ClientOrders.status(session.server, orderId))
    }

    @Test
    fun aWrongCodeIsRefusedAndThePointStaysOpen() {
        val screen = open()
        session.await("order") { screen.recyclerViewOrder.childCount == 2 }
        act(screen, 0, "Выехал на адрес")
        session.await("en route") { status(screen, 0) == "Курьер выехал на адрес" }
        act(screen, 0, "Приехал на адрес")
        session.await("arrived") { status(screen, 0) == "Курьер приехал на адрес" }
        act(screen, 0, "Ввести код")
        val code = DialogAutocompleteBinding.bind((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView())
        // Chooses a code sure to differ from the one sent: "111" if the server sent "000", and
        // "000" otherwise.
        code.codeInput.setText(if (session.server.lastCode("79990000002") == "000") "111" else "000")
        code.buttonCheckCode.performClick()
        session.await("refusal") { ShadowDialog.getLatestDialog().window!!.decorView.shown("Неверный код") != null }
        assertEquals("Курьер приехал на адрес", status(screen, 0))
        assertEquals(2, ClientOrders.status(session.server, orderId))
    }

    @Test
    fun aLateCourierGivesTheReasonBeforeArriving() {
        // A pickup window that ended ten minutes ago makes "Приехал на адрес" ask for a reason
        // first.
        orderId = ClientOrders.made(session.server, pickupEndsInMinutes = -10)
        ClientOrders.taken(session.server, orderId)
        val screen = open()
        session.await("order") { screen.recyclerViewOrder.childCount == 2 }
        act(screen, 0, "Выехал на адрес")
        session.await("en route") { status(screen, 0) == "Курьер выехал на адрес" }
        act(screen, 0, "Приехал на адрес")
        // The reason dialog comes up in place of a status change; the point moves to arrived only
        // after the reason is confirmed.
        val reason = ShadowDialog.getLatestDialog() as MaterialDialog
        reason.getInputField().setText("Пробки на Тверской")
        reason.getActionButton(WhichButton.POSITIVE).performClick()
        session.await("arrived") { status(screen, 0) == "Курьер приехал на адрес" }
        // The delay timer's note, its clock let run on.
        session.await("the late note") {
            // Each poll moves the main looper's clock on by a second, so the screen's timer keeps
            // ticking while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.timerInformationDescription.text.toString() == "Вы опаздываете на адрес: предупредите получателя. Подробнее"
        }
    }

    @Test
    fun theDelayTimerShowsTheMinutesLeft() {
        // The point's window opens 20 minutes from now.
        orderId = ClientOrders.made(session.server, pickupEndsInMinutes = 80)
        ClientOrders.taken(session.server, orderId)
        val screen = open()
        session.await("order") { screen.recyclerViewOrder.childCount == 2 }
        act(screen, 0, "Выехал на адрес")
        session.await("the timer") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.timerTime.isShown
        }
        // The timer shows the time left until the point's window opens, in whole minutes.
        assertEquals("20 мин.", screen.timerTime.text.toString())
    }

    @Test
    fun anArrivalGoesWithTheCouriersPositionAndOneFarFromTheAddressAsksForAPhoto() {
        orderId = ClientOrders.made(session.server, pickupEndsInMinutes = 3 * 24 * 60)
        ClientOrders.taken(session.server, orderId)
        val app = RuntimeEnvironment.getApplication()
        // The fine-location permission is granted so the arrival can read the positions simulated
        // through the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        fun at(lat: Double, lng: Double) = shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        val screen = open()
        session.await("order") { screen.recyclerViewOrder.childCount == 2 }
        val point = screen.recyclerViewOrder.getChildAt(0)
        // The point's own day and hours, three days ahead.
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(System.currentTimeMillis() + (3 * 24 - 1) * 3_600_000L), point.findViewById<TextView>(R.id.textView_date).text.toString())
        assertTrue(point.findViewById<TextView>(R.id.textView_time).text.matches(Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d")))
        act(screen, 0, "Выехал на адрес")
        session.await("en route") { status(screen, 0) == "Курьер выехал на адрес" }
        // A position well away from the one used further down, so the arrival is held back with a
        // photo prompt and the point stays en route.
        at(55.80, 37.70)
        act(screen, 0, "Приехал на адрес")
        session.await("the photo prompt") {
            ShadowDialog.getLatestDialog().window!!.decorView.shown("Вы далеко от адреса. Сфотографируйте место, чтобы подтвердить прибытие") != null
        }
        assertEquals("Курьер выехал на адрес", status(screen, 0))
        // A position the screen takes as being at the address, so the same action now moves the
        // point to arrived without a photo.
        at(55.7601, 37.6112)
        act(screen, 0, "Приехал на адрес")
        session.await("arrived") { status(screen, 0) == "Курьер приехал на адрес" }
    }

    @Test
    fun theCourierMayRefuseBeforeThePickUpAndTheOrderIsLookedForAgain() {
        val screen = open()
        session.await("order") { screen.recyclerViewOrder.childCount == 2 }
        // The settings icon opens the order's own menu, which offers the cancel action.
        screen.imageViewSetting.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView().shown("Отменить заказ")!!.performClick()
        val reason = ShadowDialog.getLatestDialog() as MaterialDialog
        reason.getInputField().setText("Сломался велосипед")
        reason.getActionButton(WhichButton.POSITIVE).performClick()
        // After the refusal with its reason, the server's order status goes back to 1.
        session.await("refusal") { ClientOrders.status(session.server, orderId) == 1 }
    }

    @Test
    fun offlineWithNoSavedOrdersTheScreenSaysSoAndStaysOpen() {
        // The device is offline before the screen opens, so its first load finds no network.
        session.offline()
        open()
        // Matches any shown dialog whose message equals the given string resource.
        fun shown(message: Int) = ShadowDialog.getShownDialogs().any {
            it.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)?.text?.toString() == RuntimeEnvironment.getApplication().getString(message)
        }
        session.await("no connection") { shown(R.string.no_internet_connection) }
        // The saved copy is looked for on IO: none is there, and no load error follows.
        Thread.sleep(500)
        // Half a second lets the IO lookup finish; draining the looper then shows any load-error
        // dialog it might post before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown(R.string.failed_to_load_order_data))
    }

    @Test
    fun theRecipientPaysByTheQrCode() {
        // The QR screen gets a point id made of the order id, a dash and 1.
        val host = ScreenHost(R.id.paymentQRCodeFragment, bundleOf("dotId" to "$orderId-1"))
        val screen = FragmentPaymentQrCodeBinding.bind(host.screen.requireView())
        // The image's tag is set once the QR is ready, and that tag value is what PaymentPage.pay
        // receives.
        session.await("QR code") { screen.qrImage.tag != null }
        assertTrue(screen.informationForPayment.text.startsWith("Сумма к оплате: "))
        PaymentPage.pay(screen.qrImage.tag as String)
        // The screen asks for the status every 10 s of the app's clock, which runs on as the test waits.
        session.await("paid") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.success.visibility == View.VISIBLE
        }
        assertEquals("Оплата получена", screen.qrHint.text.toString())
    }
}
