/*
 * Drives the selfie step of the online check through real screens. A ScreenHost opens the avatar
 * screen, and a click there moves to the camera screen. A temporary JPEG then comes back through
 * the camera's navigation action, as a capture would. The SupportSession is made fresh before each
 * test and stopped after it; it owns the local server, whose CheckOnlineRoutes records show that
 * the upload arrived. Each asynchronous step is polled with session.await before the test asserts
 * on it, ending with the passport form's first status.
 */
package com.app.peshkariki.Fragment.CheckOnline

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.support.SupportSession
import app.ui.binding.AvatarFragmentBinding
import app.ui.binding.OnlineProfileBinding
import com.app.peshkariki.Fragment.CameraFragmentDirections
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import java.io.File
import localserver.CheckOnlineRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** On screen: the selfie through the camera screen, then on to the passport form. */
@RunWith(RobolectricTestRunner::class)
class CheckOnlineScreensTest {
    private lateinit var session: SupportSession

    @Before
    fun start() {
        session = SupportSession()
    }

    @After
    fun stop() = session.stop()

    @Test
    fun theSelfieFromTheCameraIsUploadedAndNextOpensThePassportForm() {
        // The permission is granted before the click, because the click is expected to land on the
        // camera destination.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = ScreenHost(R.id.checkOnlineAvatarFragment)
        AvatarFragmentBinding.bind(host.screen.requireView()).avatarTakePhoto.performClick()
        host.idle()
        assertEquals(R.id.cameraFragment, host.nav.currentDestination?.id)

        // The camera is a device: a photo file stands in for its capture and is handed back to the
        // selfie screen as the camera screen hands it.
        val photo = File.createTempFile("selfie", ".jpg", RuntimeEnvironment.getApplication().cacheDir)
        // A 40×60 bitmap compressed at quality 90 gives a real, non-empty JPEG for the upload.
        photo.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        host.nav.navigate(CameraFragmentDirections.toCheckOnlineAvatar(Uri.fromFile(photo).toString()))
        host.idle()
        // The upload runs asynchronously, and the selfie is recorded under key "1" in the
        // courier's check photos.
        session.await("selfie kept") {
            CheckOnlineRoutes.checkPhotos(session.server, LocalServer.SEED_COURIER_LOGIN).containsKey("1")
        }
        val avatar = AvatarFragmentBinding.bind(host.screen.requireView())
        session.await("next offered") { avatar.avatarNext.visibility == View.VISIBLE }
        // Going forward from the camera screen must not leave that screen directly beneath the
        // avatar screen.
        assertNotEquals(R.id.cameraFragment, host.nav.previousBackStackEntry?.destination?.id)

        avatar.avatarNext.performClick()
        host.idle()
        assertEquals(R.id.checkOnlineProfileFragment, host.nav.currentDestination?.id)
        val form = OnlineProfileBinding.bind(host.screen.requireView())
        // The status text loads asynchronously, so it is polled rather than read once.
        session.await("status shown") { form.textViewStatus.text.toString() == "Статус: Заявка не отправлена" }
    }
}
