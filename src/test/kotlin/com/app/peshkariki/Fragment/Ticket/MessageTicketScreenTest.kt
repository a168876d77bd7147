/*
 * Walks through a new support request on screen. The message screen's attach icon opens a bottom
 * sheet, whose camera row navigates to CameraFragment. The test then calls the camera's private
 * returnPhoto through reflection with a small file, as a capture would. Back on the ticket screen,
 * the activity-scoped MessageTicketViewModel opens the request, and the upload lands on the local
 * server, read back through SupportRoutes. A fresh session and host are made before each test,
 * with the camera permission granted before any click.
 */
package com.app.peshkariki.Fragment.Ticket

import android.Manifest
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.support.SupportSession
import app.ui.binding.AttachFilesOldBinding
import app.ui.binding.MessageTicketBinding
import com.app.peshkariki.Fragment.CameraFragment
import com.app.peshkariki.Fragment.attachFiles.AttachFilesBottomSheetDialogFragment
import com.app.peshkariki.R
import com.app.peshkariki.ScreenHost
import java.io.File
import localserver.SupportRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import picker.AttachmentType

/** On screen: a new request whose first message is a photo from the camera, picked through the attach sheet. */
@RunWith(RobolectricTestRunner::class)
class MessageTicketScreenTest {
    private lateinit var session: SupportSession
    private lateinit var host: ScreenHost

    @Before
    fun start() {
        session = SupportSession()
        host = ScreenHost(R.id.messageTicketFragment)
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() = session.stop()

    /**
     * Rows appear only after layout, so the helper polls for the view holder at that position
     * before returning its item view.
     */
    private fun RecyclerView.row(position: Int) = run {
        session.await("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aCameraPhotoOpensARequestCarryingTheFile() {
        MessageTicketBinding.bind(host.screen.requireView()).apply {
            editTextItems.setText("Фото чека")
            ivAttachFiles.performClick()
        }
        host.idle()
        // The sheet may sit in either the screen's child manager or its parent manager, so both
        // lists are searched. single fails if there is no sheet or more than one.
        val sheet = host.screen.childFragmentManager.fragments.plus(host.screen.parentFragmentManager.fragments)
            .filterIsInstance<AttachFilesBottomSheetDialogFragment>().single()
        // The camera row is found by the enum ordinal, so the sheet's rows must follow
        // AttachmentType's declaration order.
        AttachFilesOldBinding.bind(sheet.requireView()).attachFilesRecyclerView.row(AttachmentType.CAMERA.ordinal).performClick()
        host.idle()
        assertEquals(R.id.cameraFragment, host.nav.currentDestination?.id)

        // No camera under the test: the screen says so, and the photo the device would take is handed back as its capture does.
        val camera = host.screen as CameraFragment
        // The latest toast must be the camera screen's unavailable message.
        assertEquals("Камера недоступна", ShadowToast.getTextOfLatestToast())
        val photo = File(host.activity.cacheDir, "check.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // returnPhoto is private and takes the photo URI as a string. getDeclaredMethod looks only
        // on CameraFragment itself, so renaming the method breaks this test at run time, not at
        // compile time.
        CameraFragment::class.java.getDeclaredMethod("returnPhoto", String::class.java).apply { isAccessible = true }
            .invoke(camera, Uri.fromFile(photo).toString())
        host.idle()
        assertEquals(R.id.messageTicketFragment, host.nav.currentDestination?.id)
        // The view model comes from the activity's store, so it is the same instance the ticket
        // screen uses.
        val vm = ViewModelProvider(host.activity)[MessageTicketViewModel::class.java]
        session.await("request opened") { vm.stateLiveData.value?.ticketId != null }
        val id = vm.stateLiveData.value!!.ticketId!!.toInt()
        session.await("file kept") { SupportRoutes.files(session.server, id).size == 1 }
        // The photo goes up compressed, as a JPEG.
        assertEquals(listOf<Byte>(-1, -40), File(java.net.URI(SupportRoutes.files(session.server, id).single())).readBytes().take(2))
    }
}
