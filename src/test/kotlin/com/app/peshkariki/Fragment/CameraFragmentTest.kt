/*
 * Opens the camera screen inside ScreenHost for two steps and checks where each captured photo
 * goes. With no camera device present, the capture result is fed in by calling the fragment's
 * private returnPhoto through reflection, after which host.idle lets the navigation settle. Step 2
 * with citizenship 1 shows the mask and leads to the passport photo form with its arguments. Step
 * 4 hides the mask, returns to the start screen and leaves the photo in the activity-scoped avatar
 * view model.
 */
package com.app.peshkariki.Fragment

import android.net.Uri
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.avatar.AvatarUploadViewModel
import app.support.SupportSession
import app.ui.binding.FragmentCameraBinding
import com.app.peshkariki.Model.Ticket.TicketItems
import com.app.peshkariki.R
import com.app.peshkariki.RootFragmentDirections
import com.app.peshkariki.ScreenHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The camera screen by step: the passport pages framed by the mask and handed to the passport
 * form, the avatar handed back to the profile. There is no camera under the test, so the photo the
 * device would take is handed back as its capture does.
 */
@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {
    private lateinit var session: SupportSession
    private lateinit var host: ScreenHost

    @Before
    fun start() {
        session = SupportSession()
        // The host starts on the FAQ answer screen, which needs a ticket item argument; it is also
        // the screen the avatar step returns to.
        host = ScreenHost(R.id.faqAnswerFragment, bundleOf("ticketItem" to TicketItems()))
    }

    @After
    fun stop() = session.stop()

    private fun open(step: Int, citizenship: Int): CameraFragment {
        host.nav.navigate(RootFragmentDirections.toCameraFragment(step, citizenship))
        // Runs pending main-thread work so the navigated fragment exists before it is read.
        host.idle()
        return host.screen as CameraFragment
    }

    private fun captured(camera: CameraFragment, photo: String) {
        // Reflection finds the private method by its name and its String parameter; renaming it or
        // changing its signature breaks this helper.
        CameraFragment::class.java.getDeclaredMethod("returnPhoto", String::class.java).apply { isAccessible = true }.invoke(camera, photo)
        host.idle()
    }

    @Test
    fun aPassportPageGoesToThePassportFormAndAnAvatarBackToTheProfile() {
        val page = open(2, 1)
        assertEquals(View.VISIBLE, FragmentCameraBinding.bind(page.requireView()).mask.visibility)
        // The screen gets its camera provider; there is no camera device here, and the screen says so.
        session.await("the camera's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Камера недоступна", ShadowToast.getTextOfLatestToast())
        assertEquals(0, ProcessCameraProvider.getInstance(host.activity).get().availableCameraInfos.size)
        // Writes a three-byte file in the cache directory and uses its file URI as the photo.
        val photo = Uri.fromFile(File(host.activity.cacheDir, "page2.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }).toString()
        captured(page, photo)
        assertEquals(R.id.checkOnlinePassportPhotoFragment, host.nav.currentDestination?.id)
        // The form receives the photo URI, citizenship 1 and step 2 as its arguments.
        assertEquals(listOf<Any?>(photo, 1, 2), host.nav.currentBackStackEntry!!.arguments!!.let { a -> listOf(a.getString("photo"), a.getInt("citizenshipId"), a.getInt("step")) })

        // Pops back to the start screen, keeping it, so the avatar step starts from the same
        // place.
        host.nav.popBackStack(R.id.faqAnswerFragment, false)
        val avatar = open(4, 0)
        assertEquals(View.GONE, FragmentCameraBinding.bind(avatar.requireView()).mask.visibility)
        captured(avatar, "file:///data/avatar.jpg")
        assertEquals(R.id.faqAnswerFragment, host.nav.currentDestination?.id)
        // Activity scope lets another screen of the activity read the photo the camera screen set.
        assertEquals("file:///data/avatar.jpg", ViewModelProvider(host.activity)[AvatarUploadViewModel::class.java].photoUrl.value)
    }
}
