/*
 * Tests the courier profile view model and the profile's rows in the main shell, against the local
 * server. The view model comes from the factory that the app component injects into a
 * ProfileCourier that is never shown. It shares the shell's session and so the same server. The
 * shell's activity is opened only by the navigation test, through open(). Every check polls
 * vm.currentState or the server's record of the seed courier.
 */
package com.app.peshkariki.Fragment.profileCourier

import com.app.peshkariki.Fragment.ordersListClient.CourierShell
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEdit
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import localserver.CourierRecords
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The courier profile, its view model as the app's component builds it and its rows in the main shell, against the local server. */
@RunWith(RobolectricTestRunner::class)
class ProfileCourierTest {
    private val shell = CourierShell()
    private val session = shell.session
    /**
     * Built anew in start() for each test.
     */
    private lateinit var vm: ProfileCourierViewModel

    @Before
    fun start() {
        val factory = ProfileCourier().also { MyApplication.application.appComponent.inject(it) }.viewModelProfileCourierFactory
        vm = factory.create(ProfileCourierViewModel::class.java)
    }

    @After
    fun stop() = shell.stop()

    /**
     * Writes 64 bytes into the app's cache folder: the given values first, zeros after them. For
     * example, file("a", 1, 2) writes 1, 2 and then 62 zeros.
     */
    private fun file(name: String, vararg bytes: Int) =
        File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(64) { i -> bytes.getOrElse(i) { 0 }.toByte() }) }

    @Test
    fun profileLoadsAndANewAvatarIsKept() {
        vm.loadUser()
        session.await("profile") { vm.currentState is ProfileCourierState.SuccessGetProfile }
        val user = (vm.currentState as ProfileCourierState.SuccessGetProfile).user
        // Compared as a pair, so one assert checks both the name and the CRM flag.
        assertEquals("Курьер Тестовый" to true, user.fio to user.isCrm)

        vm.saveAvatar(file("avatar.jpg", 0xFF, 0xD8, 0xFF, 0xE0))
        // After the save, the view model settles in Processing, and the server stores the avatar
        // as a base64 JPEG data URL.
        session.await("avatar saved") { vm.currentState == ProfileCourierState.Processing }
        val avatar = CourierRecords.user(session.server, LocalServer.SEED_COURIER_LOGIN)["avatar"] as String
        assertTrue(avatar.startsWith("data:image/jpeg;base64,"))
        vm.loadUser()
        // The reloaded profile carries exactly the string the server stored.
        session.await("profile with avatar") { (vm.currentState as? ProfileCourierState.SuccessGetProfile)?.user?.avatar == avatar }
    }

    @Test
    fun aFileThatIsNoPictureIsRefused() {
        // 'h', 'i' and zeros; the server turns the file down and the view model shows its message
        // in Failure.
        vm.saveAvatar(file("avatar.txt", 'h'.code, 'i'.code))
        session.await("refusal") { vm.currentState is ProfileCourierState.Failure }
        assertEquals("Файл не является изображением", (vm.currentState as ProfileCourierState.Failure).messageError)
    }

    @Test
    fun theBalanceAndTheNotificationSettingsOpenFromTheProfile() {
        // Opens the shell and switches to the profile tab through the bottom menu, as a tap would.
        shell.open().activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.courier_profile
        shell.tap<ProfileCourier>("Баланс")
        shell.await("balance") { shell.nav.currentDestination?.id == R.id.balanceFragment }
        // Back to the profile, so its "Настройки" row can be tapped next.
        shell.nav.popBackStack()
        shell.tap<ProfileCourier>("Настройки")
        shell.tap<ProfileCourierEdit>("Настройки уведомлений")
        shell.await("notification settings") { shell.nav.currentDestination?.id == R.id.notificationSettingsFragment }
    }
}
