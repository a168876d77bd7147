/*
 * Builds a SupportSession with the local server's seeded client login and password. It copies the
 * token found in the default shared preferences into the settings row, together with type "2", id
 * "1" and the session server's base URL, before MainActivity is built. Once the bottom menu has
 * items, the test selects the order-creation item and waits for the root navigation controller to
 * reach the order form, whose arguments must carry isAuthorized true and that same token.
 */
package ordercreationrouter

import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import app.support.SupportSession
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.R
import com.app.peshkariki.mainactivity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The client's "create" tab opens the order form of the main graph, signed in. */
@RunWith(RobolectricTestRunner::class)
class OrderCreationRouterTest {
    private val session = SupportSession(LocalServer.SEED_CLIENT_LOGIN, LocalServer.SEED_CLIENT_PASSWORD)

    /**
     * JUnit runs this after every test, failed ones included.
     */
    @After
    fun stop() = session.stop()

    @Test
    fun theCreateTabOpensTheOrderForm() {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).settingsDao
        val token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", "")!!
        dao.insert(dao.getSettings().apply { this.token = token; type = "2"; id = "1"; apiUrl = session.server.baseUrl() })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var menu: BottomNavigationView? = null
        // While the menu view is not found, its item count is taken as 0, so the condition stays
        // false.
        session.await("bottom menu") {
            menu = activity.findViewById(R.id.bottomNavigation)
            (menu?.menu?.size() ?: 0) > 0
        }

        menu!!.selectedItemId = R.id.client_order_creation
        val nav = activity.findNavController(R.id.root_container)
        session.await("the order form") { nav.currentDestination?.id == R.id.clientNewOrderFormFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertTrue(args.getBoolean("isAuthorized"))
        assertEquals(token, args.getString("token"))
    }
}
