/*
 * A Robolectric test that seeds, in the ClientShell setup lambda, an order another client sends to
 * the seeded client. It then opens the third page of the view pager and checks the list row and
 * the recipient's order card it opens. Every step waits with shell.await because the screens load
 * from the local server asynchronously. row and point look their views up again on each check
 * rather than keeping a reference.
 */
package activeOrders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import com.app.peshkariki.newPesh.newAuth.receiverOrder.ReceiverOrderFragment
import localserver.ClientOrders
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "you are the recipient" tab of the client's orders, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrdersTest {
    private lateinit var shell: ClientShell

    @After
    fun stop() = shell.stop()

    @Test
    fun anotherClientsOrderToThisClientIsListedAndOpensForTheRecipient() {
        var id = 0
        // The setup lambda gets the shell's server as it and records the new order's id, which is
        // used later to find the row's text.
        shell = ClientShell { id = ClientOrders.made(it, ClientOrders.otherClient(it), recipientPhone = LocalServer.SEED_CLIENT_LOGIN) }
        // Index 2 is the third page; false switches without smooth scrolling, so the page is
        // current at once.
        shell.activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        fun row(): View? = shell.find<ActiveOrdersFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.findViewHolderForAdapterPosition(0)?.itemView
        shell.await("order to the client") { row() != null }
        // The order has no marks; its text opens the recipient's card.
        assertFalse(row()!!.findViewById<View>(R.id.imageView_car).isShown)
        // Taps the view in the row whose text is the order number, for example "№17" for id 17.
        shell.tap(row()!!, "№$id")
        shell.await("recipient's card") { shell.nav.currentDestination?.id == R.id.clientOrderReceiverDetailsFragment }

        // The map sits in its frame under the overlay that keeps its gestures from the page; each point's
        // status stands in its block, the price breakdown folded.
        val card = shell.find<ReceiverOrderFragment>()!!.requireView()
        // The overlay's parent must be the map card itself, not just some view near it.
        assertSame(card.findViewById<View>(R.id.cardMap), card.findViewById<View>(R.id.transparentView).parent)
        fun point(): View? = card.findViewById<RecyclerView>(R.id.recyclerDots).findViewHolderForAdapterPosition(0)?.itemView
        shell.await("the points") { point() != null }
        assertSame(point()!!.findViewById<View>(R.id.status), point()!!.findViewById<View>(R.id.dotStatus).parent)
        assertFalse(point()!!.findViewById<View>(R.id.deliveryPriceDetails1).isShown)
    }
}
