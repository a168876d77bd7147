/*
 * Drives the guest paths that open from the start screen, using AuthFlow under Robolectric:
 * tracking an order as its recipient, the web and in-app order forms, the captcha page and the
 * blog page. Each test begins on the start screen, which the @Before step opens, and the flow is
 * stopped after each test. The tracking tests first place an order with flow.orderOnTheWebForm, so
 * the server has one to find. The captcha and blog tests navigate straight to a destination id
 * with their arguments. Web pages are checked by the URL the shadow WebView last loaded, and are
 * driven by calling its WebViewClient directly.
 */
package com.app.peshkariki.newPesh.newAuth

import android.webkit.WebView
import android.widget.TextView
import com.app.peshkariki.Fragment.blogPage.BlogPageFragment
import com.app.peshkariki.Fragment.captcha.CaptchaFragment
import com.app.peshkariki.R
import app.binding.captcha.CaptchaViewModel
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ordercreation.OrderCreationViewModel
import app.ordercreation.OrderFormSession.Companion.fill
import com.app.peshkariki.Fragment.ordercreation.main.OrderCreationWithoutRegistrationFragment
import com.app.peshkariki.newPesh.newAuth.createOrderWeb.CreateOrderWeb
import com.app.peshkariki.newPesh.newAuth.receiver.ReceiverFragment
import com.app.peshkariki.newPesh.newAuth.receiverOrder.ReceiverOrderFragment
import com.app.peshkariki.newPesh.newTwoAuth.AuthFlow
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesFragment
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recipient tracking, the guest web order form, the guest order form's way in, the captcha page, the blog page. */
@RunWith(RobolectricTestRunner::class)
class GuestJobsTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own AuthFlow and
     * server state.
     */
    private val flow = AuthFlow()
    /**
     * Both phones are written with the leading 7. The fields are typed with drop(1), so
     * 79995550202 becomes 9995550202.
     */
    private val sender = "79995550201"
    private val recipient = "79995550202"

    @Before
    fun open() {
        flow.start().awaitScreen(StartScreenFragment::class.java)
    }

    @After
    fun stop() = flow.stop()

    @Test
    fun aRecipientTracksTheOrderByItsNumberAndTheirPhone() {
        // Places an order from sender to recipient first, so the server holds order 1001 for this
        // recipient.
        flow.orderOnTheWebForm(sender, recipient)
        flow.click(R.id.btn_track_order)
        flow.awaitScreen(ReceiverFragment::class.java)
        flow.view<android.widget.EditText>(R.id.phone_receiver).requestFocus()
        flow.type(R.id.phone_receiver, recipient.drop(1))
        // The first order the server takes is number 1001.
        flow.type(R.id.order_receiver, "1001")
        flow.click(R.id.button_send)
        flow.awaitScreen(ReceiverOrderFragment::class.java)
        flow.await("order shown") { flow.view<TextView>(R.id.toolbarTitle).text.contains("1001") }
        // No courier yet: the search for one is shown, with both points of the order.
        flow.await("both points") { flow.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerDots).adapter?.itemCount == 2 }
        // isShown is true only if the view and all its parents are visible, so this fails if the
        // courier block itself is hidden.
        assertTrue(flow.view<android.view.View>(R.id.courierSearchText).isShown)
    }

    @Test
    fun anEmptySearchAsksForThePhoneAndTheNumber() {
        // No order is placed. The errors are read straight after the click, without await, so they
        // must be set by the click itself with no server round trip.
        flow.click(R.id.btn_track_order)
        flow.awaitScreen(ReceiverFragment::class.java)
        flow.click(R.id.button_send)
        assertEquals("Укажите номер телефона", flow.view<android.widget.EditText>(R.id.phone_receiver).error)
        assertEquals("Укажите номер заказа", flow.view<android.widget.EditText>(R.id.order_receiver).error)
    }

    @Test
    fun aWrongPhoneFindsNoOrder() {
        flow.orderOnTheWebForm(sender, recipient)
        flow.click(R.id.btn_track_order)
        flow.awaitScreen(ReceiverFragment::class.java)
        // A phone that isn't the recipient's, paired with the real order number, so the only
        // reason the lookup can fail is the phone.
        flow.type(R.id.phone_receiver, "9995550999")
        flow.type(R.id.order_receiver, "1001")
        flow.click(R.id.button_send)
        // The answer comes from the server later, so the test polls the dialog text instead of
        // reading it once.
        flow.await("not found") { flow.dialogText().contains("не найден") }
    }

    @Test
    fun aGuestOrdersOnTheWebFormAndGoesOnAsTheClient() {
        flow.click(R.id.btn_create_order)
        // The WebView is taken from the fragment's view so the test can check what it loaded and
        // drive its client.
        val web = flow.awaitScreen(CreateOrderWeb::class.java).requireView().findViewById<WebView>(R.id.webView)
        // The form page is the flow's server base URL followed by this path.
        assertEquals(flow.url + "order/ShopPublicAddOrderPageWeb", shadowOf(web).lastLoadedUrl)
        // The order is placed directly through the flow. The returned string is the redirect URL
        // that a finished web form leads to, and it carries the session token after token=.
        val redirect = flow.orderOnTheWebForm(sender, recipient)
        // Hands that URL to the page's WebViewClient as a navigation. The client takes the token
        // from it and moves on to the extra services screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
        // The extra services' list is awaited too: an answer still coming when the test ends would land in the next test.
        val services = flow.awaitScreen(AdditionalServicesFragment::class.java)
        flow.await("the order's services") { services.binding.toolbarTitle.text.isNotEmpty() }
        // For example, a redirect ending in token=abc must leave abc as the saved settings token.
        assertEquals(redirect.substringAfter("token="), flow.settings.getSettings().token)
    }

    @Test
    fun aGuestOpensTheOrderFormInTheAppAndSeesTheServersRefusalOfAWrongPhone() {
        flow.click(R.id.btn_create_order_app)
        val form = flow.awaitScreen(OrderCreationWithoutRegistrationFragment::class.java)
        // A provider scoped to the fragment returns the same OrderCreationViewModel that the
        // screen fills and reads.
        val vm = ViewModelProvider(form)[OrderCreationViewModel::class.java]
        // Waits until the server has delivered both the cars and the form properties before
        // filling the form.
        flow.await("the form's cars") { vm.currentState.cars != null && vm.currentState.formProperties != null }
        // Only the pickup phone is set, to a value too short to be a phone. The expected toast is
        // the server's request for the phone at the pickup address.
        fill(vm, fromPhone = "+7999")
        flow.click(R.id.confirmPhoneButton)
        flow.await("the refusal") { ShadowToast.getTextOfLatestToast() == "Укажите телефон на адресе забора" }
    }

    @Test
    fun thePassedCaptchaHandsItsTokenBack() {
        // Opens the captcha screen directly by its destination id, passing screenType 0 as the
        // argument.
        flow.nav.navigate(R.id.captchaFragment, bundleOf("screenType" to 0))
        val web = flow.awaitScreen(CaptchaFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://delivery.example/site/CaptchaDetected", shadowOf(web).lastLoadedUrl)
        // A URL containing captchaSuccess and a token is treated by the page's client as a passed
        // captcha, and it returns to the start screen.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://delivery.example/captchaSuccess&token=t0k3n")
        flow.awaitScreen(StartScreenFragment::class.java)
        // Read at activity scope, so this is the same instance the captcha screen wrote into.
        // index becomes 1, and hint holds the text after token= in the URL.
        val captcha = ViewModelProvider(flow.activity)[CaptchaViewModel::class.java]
        assertEquals(1, captcha.index)
        assertEquals("t0k3n", captcha.hint)
    }

    @Test
    fun theBlogPageShowsTheLinkAndGoesBackToTheStartScreen() {
        // The blog page takes its URL from the blogPath argument and loads it unchanged.
        flow.nav.navigate(R.id.blogPageFragment, bundleOf("blogPath" to "https://delivery.example/blog/a"))
        val page = flow.awaitScreen(BlogPageFragment::class.java).requireView()
        assertEquals("https://delivery.example/blog/a", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The back arrow pops back to the start screen this test navigated from.
        flow.click(R.id.backArrow)
        flow.awaitScreen(StartScreenFragment::class.java)
    }
}
