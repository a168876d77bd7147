/*
 * Tests the profile edit view model, taken from the app component's factory, and the self-employed
 * bank settings screen, opened in a ScreenHost and read through its view binding. Each test starts
 * a new SupportSession, so the server begins from its seed data. courier() reads the seed
 * courier's record from the server on every call, so the waits see each saved change.
 */
package com.app.peshkariki.Fragment.profileCourierEdit

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.support.SupportSession
import app.ui.binding.SettingsTalbeNexBinding
import com.app.peshkariki.Fragment.settingsTalbeNex.SettingsTalbeNexViewModel
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import kotlinx.coroutines.job
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Profile edit and the self-employed bank settings, the view models as the app builds them, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ProfileCourierEditTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    private fun courier() = CourierRecords.user(session.server, LocalServer.SEED_COURIER_LOGIN)

    /**
     * Each call injects a new fragment and builds a new view model.
     */
    private fun edit(): ProfileCourierEditViewModel =
        ProfileCourierEdit().also { MyApplication.application.appComponent.inject(it) }.factory
            .create(ProfileCourierEditViewModel::class.java)

    @Test
    fun emailAndCityAreSavedAndATakenEmailIsRefused() {
        val vm = edit()
        vm.loadCities()
        session.await("cities") { vm.currentState is ProfileCourierEditState.SuccessGetCities }
        // The city is picked by name from the loaded list, and its id is sent as a string.
        val kazan = (vm.currentState as ProfileCourierEditState.SuccessGetCities).cities.first { it.cityName == "Казань" }

        vm.updateField("city", kazan.cityId.toString())
        // A saved field leaves the view model in Cancelled; the next update waits for that.
        session.await("city saved") { vm.currentState == ProfileCourierEditState.Cancelled }
        vm.updateField("email", "new@local.test")
        // The state is already Cancelled from the city save, so the wait also checks the server's
        // email; the state alone would end it at once.
        session.await("email saved") { vm.currentState == ProfileCourierEditState.Cancelled && courier()["email"] == "new@local.test" }
        // The server stores the city by its name in city_string.
        assertEquals("Казань", courier()["city_string"])

        // The seed client's e-mail belongs to another user, so the server refuses it with an Error
        // state carrying its message.
        vm.updateField("email", "client@local.test")
        session.await("refusal") { vm.currentState is ProfileCourierEditState.Error }
        assertEquals("Пользователь с таким e-mail уже зарегистрирован", (vm.currentState as ProfileCourierEditState.Error).messageError)
    }

    @Test
    fun bankDetailsAreShownSavedAndAShortBikIsRefused() {
        // The app's stored token, or null if none is stored, is used to call the server as the
        // courier.
        val token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("token", null)
        // The self-employment setup (another job) has stored the INN and the first details.
        CourierRecords.call(session.server, token, "user/UpdateSelfEmployedData?inn=770000000001&bik=044525225&checking_acc=40817810000000000001")
        // Opens the bank settings destination in its own host activity.
        val host = ScreenHost(R.id.settingsTalbeNex)
        val screen = SettingsTalbeNexBinding.bind(host.screen.requireView())
        session.await("details") { screen.etBik.text.toString() == "044525225" }
        assertEquals("40817810000000000001", screen.etCheckingAcc.text.toString())
        // The screen loads twice (the view model's start and onResume): let the second answer land.
        val vm = ViewModelProvider(host.activity)[SettingsTalbeNexViewModel::class.java]
        // Waiting until the view model's scope has no child jobs means both loads have ended
        // before the field is edited.
        session.await("both loads") { vm.viewModelScope.coroutineContext.job.children.none() }
        // Runs the main-thread work that the loads' answers posted.
        host.idle()

        screen.etBik.setText("044525974")
        screen.buttonSave.performClick()
        session.await("saved") { ShadowToast.getTextOfLatestToast() == "Данные успешно сохранены!" }
        val saved = courier()["self_employed_data"] as Map<*, *>
        // The new BIK is saved, and the INN stored before is kept.
        assertEquals(listOf("770000000001", "044525974"), listOf(saved["inn"], saved["bik"]))

        screen.etBik.setText("0445")
        screen.buttonSave.performClick()
        // A BIK of 4 digits is refused before saving, with a toast.
        session.await("refusal") { ShadowToast.getTextOfLatestToast() == "БИК должен состоять из 9 цифр" }
    }
}
