/*
 * Exercises the online-check view models end to end against the local server, with no screens. The
 * factory comes from injecting an OnlineAvatar with the app component, so every view model gets
 * the app's own dependencies. Photos go in through the avatar and passport view models; the
 * profile view model then loads them, takes typed passport fields and sends the form.
 * CheckOnlineRoutes reads the server's record and also plays the reviewer. Each action is
 * asynchronous, so it is followed by session.await on the state or on the events gathered by
 * collect.
 */
package com.app.peshkariki.Fragment.CheckOnline

import android.graphics.Bitmap
import app.profile.Citizenship
import app.profile.ProfileField
import app.profile.ReviewStatus
import app.profile.viewmodel.ProfileViewModelFactory
import app.support.SupportSession
import com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto.PhotoPassportViewModel
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfileEvent
import com.app.peshkariki.Fragment.CheckOnline.onlineprofile.OnlineProfileViewModel
import com.app.peshkariki.MyApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import localserver.CheckOnlineRoutes
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.isProfileValid

/** The online check's view models as the app's component builds them, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CheckOnlineTest {
    private lateinit var session: SupportSession
    private lateinit var factory: ProfileViewModelFactory
    private val courier = LocalServer.SEED_COURIER_LOGIN

    @Before
    fun start() {
        session = SupportSession()
        // Injection fills the fragment's factory field; the fragment is never shown and serves
        // only as the injection target.
        factory = OnlineAvatar().also { MyApplication.application.appComponent.inject(it) }.factory
    }

    @After
    fun stop() = session.stop()

    /**
     * Each call makes a new temp file holding a small, real JPEG, so every upload has non-empty
     * content.
     */
    private fun photo(): File = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().cacheDir).also { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /**
     * The returned list grows as the flow emits, so tests poll it with session.await rather than
     * reading it right away.
     */
    private fun <T> collect(flow: Flow<T>) = mutableListOf<T>().also { list ->
        CoroutineScope(Dispatchers.Main).launch { flow.collect { list.add(it) } }
    }

    /**
     * Maps each photo slot key to its stored file URI for the seed courier: "1" is the selfie and
     * "2" to "4" are the passport photos, as the tests below fill them.
     */
    private fun photos() = CheckOnlineRoutes.checkPhotos(session.server, courier)

    /** Types into one field and waits for the state to take it (as keystrokes come one by one). */
    private fun OnlineProfileViewModel.type(text: String, field: ProfileField) {
        updateTextField(text, field)
        session.await("$field") {
            // The when is an expression over an enum, so it must name every ProfileField, and a
            // new field will not compile here until it is handled.
            val st = state.value!!
            text == when (field) {
                ProfileField.PASSPORT_SERIES -> st.passportSeries.text
                ProfileField.PASSPORT_NUMBER -> st.passportNumber.text
                ProfileField.FOREIGN_PASSPORT_NUMBER -> st.foreignPassportNumber.text
                ProfileField.NAME -> st.name.text
                ProfileField.BIRTH_DATE -> st.dateOfBirth.text
                // USER_COMMENT is compared as a plain string, while every other field holds a text
                // together with a validity flag.
                ProfileField.USER_COMMENT -> st.userComment
            }
        }
    }

    @Test
    fun selfiePassportPhotosAndFormGoToReviewAndTheApprovalIsRead() {
        factory.create(OnlineAvatarViewModel::class.java).savePhotoToCheckOnline(photo())
        session.await("selfie kept") { photos().containsKey("1") }

        val passport = factory.create(PhotoPassportViewModel::class.java)
        // Each of the three steps selects that step's hint, waits until the state reports it, then
        // submits a photo. Step n stores its photo under key n + 1, so steps 1 to 3 fill keys "2"
        // to "4".
        for (step in 1..3) {
            passport.updatePhotoHints(1, step)
            session.await("step $step") { passport.state.value?.currentStep == step }
            passport.onPhotoTaken(photo())
            session.await("passport photo ${step + 1}") { photos().containsKey("${step + 1}") }
        }
        // Every stored file must have content; File.length returns 0 for a file that does not
        // exist, so a missing file fails here too.
        assertTrue(photos().values.all { File(java.net.URI(it)).length() > 0 })

        val profile = factory.create(OnlineProfileViewModel::class.java)
        val events = collect(profile.events)
        profile.loadCheckOnline()
        session.await("check loaded") { profile.state.value?.status == ReviewStatus.WAIT_FOR_SEND }
        // Exactly three of the shown photos carry a non-empty value after the uploads above.
        assertEquals(3, profile.state.value!!.shownPhotos.count { it.photo.isNotEmpty() })
        profile.type("4510", ProfileField.PASSPORT_SERIES)
        profile.type("123456", ProfileField.PASSPORT_NUMBER)
        profile.type("Иванов Иван", ProfileField.NAME)
        // Dates are typed as day/month/year with slashes; 1990 makes the courier an adult, unlike
        // the 2015 date in the next test.
        profile.type("05/03/1990", ProfileField.BIRTH_DATE)
        assertTrue(isProfileValid(profile.state.value!!))
        profile.checkOnlineSend()
        // Success comes as a DoneState event, not as a change of state.
        session.await("sent") { events.any { it is OnlineProfileEvent.DoneState } }
        assertEquals(CheckOnlineRoutes.ON_REVIEW, CheckOnlineRoutes.checkStatus(session.server, courier))

        // The server acts as the reviewer and approves with an empty comment. Reloading then reads
        // the approved record back, including the fields that were sent.
        CheckOnlineRoutes.review(session.server, courier, CheckOnlineRoutes.APPROVED, "")
        profile.loadCheckOnline()
        session.await("approved") { profile.state.value?.status == ReviewStatus.APPROVED }
        assertEquals("4510", profile.state.value!!.passportSeries.text)
        assertEquals("05/03/1990", profile.state.value!!.dateOfBirth.text)
    }

    @Test
    fun passportFieldsAreCheckedAndTheServerRefusesAFormWithoutPhotos() {
        val profile = factory.create(OnlineProfileViewModel::class.java)
        val events = collect(profile.events)
        // Each value breaks a different rule: a series of three digits where the valid case uses
        // four, a number containing a letter, a blank name, and a birth date under 18.
        profile.type("451", ProfileField.PASSPORT_SERIES)
        profile.type("12345a", ProfileField.PASSPORT_NUMBER)
        profile.type(" ", ProfileField.NAME)
        profile.type("05/03/2015", ProfileField.BIRTH_DATE)
        with(profile.state.value!!) {
            assertFalse(passportSeries.valid)
            assertFalse(passportNumber.valid)
            assertFalse(name.valid)
            assertFalse(dateOfBirth.valid) // under 18
        }

        // A foreign passport needs its number only, not the Russian series and number.
        profile.setCountry(1)
        session.await("Kazakhstan") { profile.state.value?.citizenship == Citizenship.KAZAKHSTAN }
        profile.type("AB123", ProfileField.FOREIGN_PASSPORT_NUMBER)
        profile.type("Иванов Иван", ProfileField.NAME)
        // The 2015 birth date typed earlier is still in the state, so the form stays invalid until
        // an adult date replaces it.
        assertFalse(isProfileValid(profile.state.value!!))
        profile.type("05/03/1990", ProfileField.BIRTH_DATE)
        assertTrue(isProfileValid(profile.state.value!!))

        // No photos were uploaded in this test, so the server refuses an otherwise valid form. The
        // refusal arrives as exactly one ErrorState event, and the server's status stays
        // WAIT_FOR_SEND.
        profile.checkOnlineSend()
        session.await("refused") { events.any { it is OnlineProfileEvent.ErrorState } }
        assertEquals("Загрузите все фото для проверки",
            events.filterIsInstance<OnlineProfileEvent.ErrorState>().single().messageError)
        assertEquals(CheckOnlineRoutes.WAIT_FOR_SEND, CheckOnlineRoutes.checkStatus(session.server, courier))
    }
}
