/*
 * Exercises the duty view models built by the factory the app component injects, each against the
 * local server held by SupportSession. The tests call view model methods directly. Because those
 * calls finish asynchronously, each test then waits on the resulting state or on events collected
 * in a shared list. The cases cover signing up for and cancelling a duty, the refusals for a
 * missing station and for an overlapping shift, splitting the current duty route into items, and
 * paging finished duties into the archive.
 */
package app.duty

import app.archive.ArchiveDutyListState
import app.archive.ArchiveDutyListViewModel
import app.duty.page.DutyPageFragment
import app.duty.page.DutyPageState
import app.duty.page.DutyPageViewModel
import app.duty.route.RendaVanItem
import app.duty.route.RendaVanStatus
import app.duty2.DutyDetailViewModel
import app.duty3.DutyState
import app.duty3.ScheduleDutyViewModel
import app.rendavan.RendaVanViewModel
import app.support.SupportSession
import app.ui.ViewEvent
import com.app.peshkariki.MyApplication
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localserver.DutyRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The duty view models as the app's component builds them, against the local server. */
@RunWith(RobolectricTestRunner::class)
class DutyViewModelsTest {
    private lateinit var session: SupportSession
    private lateinit var factory: DutyViewModelFactory
    /**
     * Duties are booked for the next day, as ISO year-month-day text computed once per test
     * instance.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()
    /**
     * Shared by every view model a test observes. Waits search the whole list for any matching
     * event, so an event from an earlier step still satisfies a later search for the same kind.
     */
    private val events = mutableListOf<ViewEvent>()

    @Before
    fun start() {
        session = SupportSession()
        // A fragment is created only to receive the app component's injection; its factory then
        // builds every view model, as in the app.
        factory = DutyPageFragment().also { MyApplication.application.appComponent.inject(it) }.factory
    }

    @After
    fun stop() = session.stop()

    /**
     * Calls the factory directly, so the view models are not bound to any owner's store.
     */
    private fun <T : androidx.lifecycle.ViewModel> vm(type: Class<T>): T = factory.create(type)

    /**
     * Waits until the schedule's success state holds exactly count duties, then returns their ids.
     * For example, count 0 waits for the list to empty after a cancel.
     */
    private fun booked(schedule: ScheduleDutyViewModel, count: Int): List<Int> {
        session.await("$count booked duties") { (schedule.currentState as? DutyState.Success)?.duties?.size == count }
        return (schedule.currentState as DutyState.Success).duties.map { it.id }
    }

    @Test
    fun aDutySignedUpForShowsInBookedDutiesAndCancelRemovesIt() {
        val page = vm(DutyPageViewModel::class.java)
        page.loadTariffs(tomorrow)
        session.await("tariffs") { page.currentState is DutyPageState.Success }
        val tariffs = (page.currentState as DutyPageState.Success).tariffs
        // Longest shift first, each length's first tariff heads its group.
        assertEquals(listOf(8, 6, 6, 4, 4), tariffs.map { it.hoursEnd - it.hoursStart })
        assertEquals(listOf(true, true, false, true, false), tariffs.map { it.isFirst })

        val detail = vm(DutyDetailViewModel::class.java)
        detail.observeEvents(session.owner) { events += it }
        // An observer is attached so the LiveData is active and its value gets set; the callback
        // itself does nothing.
        detail.filteredMetros.observe(session.owner) {}
        session.await("stations") { detail.filteredMetros.value?.isNotEmpty() == true }
        // Filters the loaded stations by the search text; only one station matches here.
        detail.setSearchText("кур")
        assertEquals(listOf("Курская"), detail.filteredMetros.value!!.map { it.shortName })
        detail.selectMetro(detail.filteredMetros.value!!.first())
        // Uses the first tariff, the 8-hour one.
        detail.signUpForDuty(tomorrow, tariffs.first().id)
        session.await("sign-up dialog") { events.any { it is ViewEvent.ShowDialog } }

        val schedule = vm(ScheduleDutyViewModel::class.java)
        schedule.observeEvents(session.owner) { events += it }
        schedule.getMyDuties()
        // single() asserts that exactly one duty was booked and yields its id.
        val id = booked(schedule, 1).single()
        schedule.cancelDuty(id)
        session.await("cancel message") { events.any { it is ViewEvent.Message && it.message == "Вы сняты с дежурства" } }
        booked(schedule, 0)
    }

    @Test
    fun noStationSendsNothingAndAnOverlappingShiftIsRefused() {
        val detail = vm(DutyDetailViewModel::class.java)
        detail.observeEvents(session.owner) { events += it }
        // No station has been selected yet, so this sign-up must end in a toast; the tariff id
        // does not matter here.
        detail.signUpForDuty(tomorrow, 5)
        session.await("no station toast") { events.any { it is ViewEvent.Toast && it.message == "Вы не выбрали станцию!" } }

        detail.filteredMetros.observe(session.owner) {}
        session.await("stations") { detail.filteredMetros.value?.isNotEmpty() == true }
        detail.selectMetro(detail.filteredMetros.value!!.first())
        detail.signUpForDuty(tomorrow, 1)
        session.await("booked") { events.any { it is ViewEvent.ShowDialog } }
        // Tariff 3 falls into the same hours as tariff 1 just booked, so it must be refused.
        detail.signUpForDuty(tomorrow, 3)
        session.await("refusal") { events.any { it is ViewEvent.Toast && it.message == "В это время у вас уже есть дежурство" } }

        // The tariffs of that day no longer offer the hours already taken (9-13).
        val page = vm(DutyPageViewModel::class.java)
        page.loadTariffs(tomorrow)
        session.await("tariffs") { page.currentState is DutyPageState.Success }
        // Only tariff 2 is left for that day.
        assertEquals(listOf(2), (page.currentState as DutyPageState.Success).tariffs.map { it.id })
    }

    @Test
    fun theCurrentDutyRouteSplitsIntoCurrentNextAndVisitedPoints() {
        val route = vm(RendaVanViewModel::class.java)
        val statuses = mutableListOf<RendaVanStatus>()
        // Unconfined runs the collector on the calling thread until it first suspends, so it is
        // subscribed before the first await. statuses also keeps every status emitted later.
        CoroutineScope(Dispatchers.Unconfined).launch { route.eventFlow.collect { statuses += it } }
        session.await("no duty") { statuses.any { it is RendaVanStatus.RendaVanError } }
        assertEquals("У вас нет текущего дежурства", (statuses.first { it is RendaVanStatus.RendaVanError } as RendaVanStatus.RendaVanError).error)

        val duty = DutyRoutes.startDutyNow(session.server, "79990000001", 4)
        DutyRoutes.addRouteDot(session.server, duty, "ул. Первая, 1", 55.75, 37.61, "500")
        DutyRoutes.addRouteDot(session.server, duty, "ул. Вторая, 2", 55.76, 37.62, null)
        DutyRoutes.addRouteDot(session.server, duty, "ул. Третья, 3", 55.77, 37.63, null)
        // Marks the first dot visited, so the second dot becomes current and the first is listed
        // after the remaining third.
        DutyRoutes.visitCurrentDot(session.server, duty)
        // The view model had reported no duty. release and then refresh make it read the duty just
        // created, with the wait for isOnDuty between them.
        route.release()
        session.await("on duty") { route.state.value.isOnDuty }
        route.refresh()
        // Six items for three dots. The checks below use index 1 for the current dot and the
        // other-dot items for the rest.
        session.await("route") { route.state.value.dutyRoutes.size == 6 && route.state.value.dutyId == duty }
        val items = route.state.value.dutyRoutes
        assertTrue(items[1] is RendaVanItem.RendaVanCurrentDot)
        assertEquals("ул. Вторая, 2", (items[1] as RendaVanItem.RendaVanCurrentDot).dutyOrder.dot.address)
        // The dot still to visit comes before the visited one.
        assertEquals(listOf("ул. Третья, 3", "ул. Первая, 1"),
            items.filterIsInstance<RendaVanItem.RendaVanOtherDot>().map { it.dutyOrder.dot.address })

        route.cancelDuty()
        // Cancelling is seen as a progress status whose total is 0.
        session.await("off duty") { statuses.any { it is RendaVanStatus.RendaVanProgress && it.total == 0 } }
    }

    @Test
    fun finishedDutiesPageIntoTheArchive() {
        // Twelve finished duties: ten fill the first page and the second page adds two.
        val ids = List(12) { DutyRoutes.startDutyNow(session.server, "79990000001", 1) }
        ids.forEach { DutyRoutes.finishDuty(session.server, it) }
        val archive = vm(ArchiveDutyListViewModel::class.java)
        archive.getArchiveDuties()
        session.await("first page") { (archive.currentState as? ArchiveDutyListState.Success)?.items?.size == 10 }
        archive.getArchiveDuties(2)
        session.await("second page") { (archive.currentState as? ArchiveDutyListState.Success)?.items?.size == 12 }
        // Newest first, so the ids are in reverse creation order; the second page is appended to
        // the first rather than replacing it.
        assertEquals(ids.reversed().map { it.toLong() },
            (archive.currentState as ArchiveDutyListState.Success).items.map { it.dutyId })
    }
}
