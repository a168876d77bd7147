package activeOrders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.main.myOrderClient.ClientShell
import localserver.ClientOrders
import localserver.LocalServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C12: the "you are the recipient" tab of the client's orders, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrdersTest {
    private lateinit var shell: ClientShell

    @After
    fun stop() = shell.stop()

    @Test
    fun anotherClientsOrderToThisClientIsListedAndOpensForTheRecipient() {
        shell = ClientShell { ClientOrders.made(it, ClientOrders.otherClient(it), recipientPhone = LocalServer.SEED_CLIENT_LOGIN) }
        shell.activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        fun row(): View? = shell.find<ActiveOrdersFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.ll_root)
        shell.await("order to the client") { row() != null }
        row()!!.performClick()
        shell.await("recipient's card") { shell.nav.currentDestination?.id == R.id.clientOrderReceiverDetailsFragment }
    }
}
