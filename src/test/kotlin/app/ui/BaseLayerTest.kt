/*
 * Exercises BaseViewModel through a minimal subclass whose state is a marker object, and
 * BaseFragment's back handling inside a real FragmentActivity under Robolectric. Posted events
 * reach observers only when the main looper is drained. A second observer then shows that an event
 * already handled is not delivered again. The back test flips the fragment's answer between two
 * presses, so the dispatcher either stops at the fragment or goes on to finish the activity.
 */
package app.ui

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The base layer every screen stands on: one-shot events, the state holder and back handling. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerTest {

    private object Marker : ArgsMarker

    private class TestViewModel : BaseViewModel<ArgsMarker>(Marker)

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, and RESUMED makes observers active at once.
         */
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    class BackFragment : BaseFragment() {
        var consume = false
        var asked = 0
        override fun handleBackPressed(): Boolean {
            asked++
            return consume
        }
    }

    @Test
    fun stateStartsAtTheInitialValueAndEventsAreHandedOutOnce() {
        val viewModel = TestViewModel()
        assertEquals(Marker, viewModel.currentState)
        assertEquals(Marker, viewModel.state.value)

        val first = mutableListOf<String>()
        viewModel.observeEvents(Owner()) { first.add(it.message()) }
        viewModel.postEvent(ViewEvent.Toast("Ошибка"))
        // The event reaches the observer through the main looper; without this idle the list would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Ошибка"), first)

        // A new observer does not get the event already handled.
        val second = mutableListOf<String>()
        viewModel.observeEvents(Owner()) { second.add(it.message) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), second)
    }

    @Test
    fun backPressGoesToTheScreenFirstAndOnToTheActivityWhenNotConsumed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BackFragment()
        // commitNow attaches the fragment before the first press instead of waiting for the
        // looper.
        activity.supportFragmentManager.beginTransaction().add(fragment, "back").commitNow()

        fragment.consume = true
        // A consumed press stays with the fragment, so the activity keeps running.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, fragment.asked)
        assertFalse(activity.isFinishing)

        fragment.consume = false
        // An unconsumed press falls through to the activity's default handling, which finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, fragment.asked)
        assertTrue(activity.isFinishing)
    }
}
