package app.ordercreation

import app.support.FreshInstall
import app.support.localApi
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.api.ApiService2
import com.app.peshkariki.Fragment.ordercreation.entities.Address
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.R
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The order form's tests: the local server, the app pointed at it (and signed in when a login is
 * given), a screen opened in a navigation host of the app's own graph, and waiting for answers.
 */
class OrderFormSession(login: String? = LocalServer.SEED_CLIENT_LOGIN, password: String = LocalServer.SEED_CLIENT_PASSWORD) {
    val server = LocalServer()
    /**
     * Port 0 picks a free port; both the api and the settings use the returned url.
     */
    val url: String = server.start(0)
    val api: ApiService2 = localApi(url)

    /** The signed-in user's id, as the main shell hands it to the form. */
    var userId: String? = null

    init {
        // Settings are written only after the app has started.
        await("the app's start") { FreshInstall.started() }
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // Any earlier token is removed, so with a null login the app runs signed out.
        val editor = prefs.edit().putString("apiUrl", url).remove("token")
        if (login != null) {
            val reply = runBlocking { api.auth(login, password) }
            editor.putString("token", reply.token)
            userId = reply.user.id.toString()
        }
        // commit, not apply, so the settings are written before any screen reads them.
        editor.commit()
    }

    /** A started owner for the view models' observers. */
    val owner = object : LifecycleOwner {
        // RESUMED at once, so observers added with this owner are active from the start.
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    lateinit var nav: NavController
    lateinit var activity: AppCompatActivity

    /** Opens the graph's destination with the arguments, as the app's navigation does. */
    fun open(graph: Int, destination: Int, args: Bundle?): NavController {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity's views.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        // The start destination is replaced before the graph is set, so the graph opens straight
        // at the screen under test with args.
        nav.setGraph(nav.navInflater.inflate(graph).apply { startDestination = destination }, args)
        idle()
        return nav
    }

    /** The screen now shown. */
    fun <T : Fragment> screen(): T {
        @Suppress("UNCHECKED_CAST")
        return (activity.supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.fragments.first() as T
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main thread's queue until [done] holds (the answers come from the IO threads); the
     * looper's clock goes on with the time slept, so the form's delayed price requests come due.
     */
    fun await(what: String, done: () -> Boolean) {
        // Fails after 15 seconds of wall-clock time.
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            idle()
            if (done()) return
            Thread.sleep(20)
            // Only advancing the looper's clock makes delayed posts come due; sleeping does not
            // move it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        fail("timed out waiting for $what")
    }

    fun stop() {
        server.stop()
        FreshInstall.releaseDatabase()
    }

    companion object {
        /** A point as the address picker gives it back: a street and building of the server's directory. */
        fun at(point: OrderItemAddress, street: String, building: String, lat: Double, lng: Double) =
            point.copy(address = point.address.withValue(Address("1", "Москва", street, building, null, lat, lng)))

        /**
         * Fills the loaded form: both points as the picker returns them (the second one's address
         * only when [withDelivery]) with their phones, the payment method [pay] and the car 1.
         */
        fun fill(vm: OrderCreationViewModel, pay: Int = 1, fromPhone: String = "+79991112233", withDelivery: Boolean = true) {
            // Destructuring takes the form's first and second points.
            val (from, to) = vm.getOrderState().value!!.addresses
            vm.replaceAddress(at(from, "Тверская улица", "7", 55.7613, 37.6118))
            if (withDelivery) vm.replaceAddress(at(to, "улица Арбат", "3", 55.7498, 37.5915))
            vm.setAddressPhone(from.id, fromPhone)
            // The second point's phone is set even without delivery, when its address stays unset.
            vm.setAddressPhone(to.id, "+79994445566")
            vm.selectPaymentMethod(vm.getVisiblePaymentMethods().value!!.first { it.value == pay })
            vm.selectCar(vm.currentState.cars!!.first { it.id == 1 })
        }
    }
}
