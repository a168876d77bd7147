/*
 * Opens MainActivity as a signed-in courier and navigates the root NavController to the
 * self-employment screens. openMain writes the settings row and starts TestWorkManager before it
 * builds the activity, so the activity starts with that data. screen returns the primary
 * navigation fragment inside the root container, which is the destination currently shown. The
 * first test goes from the description to the step fields. The second binds an INN on the server
 * before opening and checks the toast raised by the receipt row.
 */
package com.app.peshkariki.Fragment.lanlaRia.talbenexDescription

import app.support.TestWorkManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import app.support.SupportSession
import app.support.tap
import app.ui.binding.FragmentTalbenexDescriptionBinding
import app.ui.binding.LanlaRiaBinding
import app.ui.binding.TalbeNexOldBinding
import com.app.peshkariki.Dao.AppDatabase
import com.app.peshkariki.Fragment.lanlaRia.LanlaRiaFragment
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.mainactivity.MainActivity
import com.app.peshkariki.newPesh.main.talbeNexOld.TalbeNexOldFragment
import localserver.CheckOnlineRoutes
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** What self-employment gives (the server's description), its steps and the old status screen of a bound courier. */
@RunWith(RobolectricTestRunner::class)
class TalbeNexScreensTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    /** The main shell of the signed-in courier, as the app opens it. */
    private fun openMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val dao = AppDatabase.getInstance(app).settingsDao
        // this.token targets the settings field, while token() calls the helper below. apiUrl
        // points the app at the local server.
        dao.insert(dao.getSettings().apply { this.token = token(); type = "1"; id = "1"; verified = 1; apiUrl = session.server.baseUrl() })
        TestWorkManager.start(app)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun token() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", "")!!

    private inline fun <reified T : Fragment> MainActivity.screen(): T? =
        supportFragmentManager.findFragmentById(R.id.root_container)!!.childFragmentManager.primaryNavigationFragment as? T

    @Test
    fun theDescriptionLeadsToTheSteps() {
        val activity = openMain()
        val nav = activity.findNavController(R.id.root_container)
        nav.navigate(RootFragmentDirections.toTalbeNexDescriptionFragment())
        var screen: FragmentTalbenexDescriptionBinding? = null
        session.await("description") {
            // The binding is rebuilt on every check, so it always wraps the current view.
            screen = activity.screen<TalbeNexDescriptionFragment>()?.view?.let(FragmentTalbenexDescriptionBinding::bind)
            // The button must also be visible, not just the three rows loaded.
            screen?.descriptionContent?.adapter?.itemCount == 3 && screen!!.buttonNext.visibility == View.VISIBLE
        }
        assertEquals("Стать самозанятым", screen!!.buttonNext.text.toString())
        screen!!.buttonNext.performClick()
        session.await("steps") { nav.currentDestination?.id == R.id.talbeNexInstructionFragment }
        // Each step shows its own fields: the INN first, then the bank details.
        var steps: LanlaRiaBinding? = null
        session.await("step one") { steps = activity.screen<LanlaRiaFragment>()?.view?.let(LanlaRiaBinding::bind); steps?.tlInn?.isShown == true }
        // On step one, the bank field stays hidden.
        assertFalse(steps!!.tlBik.isShown)
        steps!!.etInn.setText("500100732259")
        steps!!.root.tap("Продолжить")
        session.await("step two") { steps!!.tlBik.isShown }
        assertFalse(steps!!.tlInn.isShown)
    }

    @Test
    fun aBoundCourierSeesTheReceiptRow() {
        // The INN is bound through the courier's own record call, then the server answers the
        // binding before the app opens.
        CourierRecords.call(session.server, token(), "fns/bind?User%5Binn%5D=770000000001")
        CheckOnlineRoutes.answerBinding(session.server, LocalServer.SEED_COURIER_LOGIN, true)
        val activity = openMain()
        activity.findNavController(R.id.root_container).navigate(RootFragmentDirections.toTalbeNexOldFragment())
        var screen: TalbeNexOldBinding? = null
        session.await("status screen") {
            screen = activity.screen<TalbeNexOldFragment>()?.view?.let(TalbeNexOldBinding::bind)
            // The wait also requires a click listener, because a click made before it is set would
            // do nothing.
            screen?.loadCheckLayout?.run { visibility == View.VISIBLE && hasOnClickListeners() } == true
        }
        screen!!.loadCheckLayout.performClick()
        assertEquals("Загрузка чека пока не требуется", ShadowToast.getTextOfLatestToast())
    }
}
