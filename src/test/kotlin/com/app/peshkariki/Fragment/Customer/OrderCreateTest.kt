/*
 * Checks that a signed-in client can edit an order through the web form. ClientShell starts with
 * one order made by ClientOrders; the order's edit button opens OrderCreate, whose WebView loads
 * the edit page. The test then acts as the browser: it fetches that page with the WebView's
 * headers, parses the form out of the HTML and posts it. Last, it hands the redirect URL to the
 * WebView client to get back to the list.
 */
package com.app.peshkariki.Fragment.Customer

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList.MyOrdersClientFragment
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import localserver.ClientOrders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web order form of a signed-in client, opened from the order list to change an order. */
@RunWith(RobolectricTestRunner::class)
class OrderCreateTest {
    private lateinit var shell: ClientShell

    @After
    fun stop() = shell.stop()

    @Test
    fun theEditButtonOpensTheOrdersPageWhoseFormChangesTheOrderAndLeadsBackToTheList() {
        var id = 0
        // The shell's setup lambda records the id of the order it creates; the URL check and the
        // address check below both use it.
        shell = ClientShell { id = ClientOrders.made(it) }
        // Looks up the first row's action label. Every step can be null until the list is laid
        // out, so callers poll it.
        fun button() = shell.find<MyOrdersClientFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_action_client)
        shell.await("edit button") { button()?.text == "Редактировать" }
        button()!!.performClick()
        shell.await("web form") { shell.find<OrderCreate>()?.view != null }
        val web = shell.find<OrderCreate>()!!.requireView().findViewById<WebView>(R.id.webView)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.endsWith("order/ShopEditOrderPageWeb?oid=$id&isRestart=false"))

        // What the browser does with the page: sends the form with a new delivery address.
        val c = URL(page).openConnection() as HttpURLConnection
        // The page is fetched with the same extra headers the WebView loaded it with, so the
        // server gets what the app's own load would send.
        shadowOf(web).lastAdditionalHttpHeaders.forEach { (k, v) -> c.setRequestProperty(k, v) }
        val html = c.inputStream.bufferedReader().readText()
        val action = Regex("action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // Takes every name/value pair in the HTML as the form's fields, then overrides street and
        // building. With Kotlin's map plus, the right-hand map wins on a duplicate key, so the new
        // address always replaces the page's values.
        val form = Regex("name=\"(\\w+)\"[^>]*value=\"([^\"]*)\"").findAll(html).associate { it.groupValues[1] to it.groupValues[2] } +
            mapOf("to_street" to "Невский проспект", "to_building" to "10")
        val post = URL(action).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read as the page the form
        // leads to.
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // Values are URL-encoded as UTF-8. Keys are written as they are, since the field regex
        // matches only word characters.
        post.outputStream.use { it.write(form.entries.joinToString("&") { e -> e.key + "=" + URLEncoder.encode(e.value, "UTF-8") }.toByteArray()) }
        val next = post.getHeaderField("Location")
        assertEquals("http://app.redirect/shopMyOrders", next)
        // The server's order record must hold the new street after the post.
        assertEquals("Невский проспект", ClientOrders.street(shell.server, id, 1))

        // Hands the redirect to the WebView client as a page load would; this must take the app
        // off the form destination.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next)
        shell.await("back to the list") { shell.nav.currentDestination?.id != R.id.clientOrderFormFragment }
    }
}
