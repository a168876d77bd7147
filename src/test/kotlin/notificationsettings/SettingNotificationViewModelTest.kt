/*
 * Drives the notification settings view model, as built by the factory injected into a
 * SettingNotificationFragment, against the session's local server. start creates the session and
 * the view model and records every event the model emits into events. One test fetches the
 * settings, switches the support replies push from 1 to 0 and waits for the refetched list to show
 * 0. The other test stops the server before fetching, to get the load error.
 */
package notificationsettings

import app.support.SupportSession
import app.ui.ViewEvent
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.newPesh.settingsNotification.SettingNotificationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification settings' view model against the local server. */
@RunWith(RobolectricTestRunner::class)
class SettingNotificationViewModelTest {
    private lateinit var session: SupportSession
    private lateinit var vm: SettingNotificationViewModel
    private val events = mutableListOf<ViewEvent>()

    @Before
    fun start() {
        session = SupportSession()
        vm = SettingNotificationFragment().also { MyApplication.application.appComponent.inject(it) }.factory
            .create(SettingNotificationViewModel::class.java)
        // Events are appended in arrival order, so events.first() is the earliest one emitted.
        vm.observeEvents(session.owner) { events += it }
    }

    @After
    fun stop() = session.stop()

    @Test
    fun turningAPushOffIsSavedAndShownAfterTheRefetch() {
        vm.fetchSettings()
        // Waits for both a Success state and a non-empty list, so the row lookup below never
        // searches an empty list.
        session.await("settings") { vm.currentState == SettingUiState.Success && vm.getSettings().value!!.isNotEmpty() }
        val row = vm.getSettings().value!!.first { it.name == "Ответы службы поддержки" }
        assertEquals(1, row.value)

        vm.changeSettingNotification(row, 0)
        session.await("saved") { vm.getSettings().value!!.first { it.id == row.id }.value == 0 }
        // The save confirmation arrives as an Error event carrying the confirmation text, and this
        // is what the test expects.
        assertEquals(ViewEvent.Error("Настройки сохранены."), events.first())
    }

    @Test
    fun unreachableServerShowsTheLoadError() {
        // With the session stopped before the fetch, the expected event has empty text plus the
        // string resource for the load error.
        session.stop()
        vm.fetchSettings()
        session.await("error") { events.isNotEmpty() }
        assertEquals(ViewEvent.Error("", R.string.error_while_getting_data), events.single())
    }
}
