/*
 * Drives a multi-step passport photo screen: it picks hint drawables by citizenship code, loads
 * the stored photo values, moves the current step forward or back, and compresses and uploads each
 * new photo. Screen state is changed by copying the current value and posting the copy. One-off
 * signals go through a buffered channel exposed as events, while errors go through postEvent. A
 * new photo goes from onPhotoTaken to compression on Dispatchers.IO, then to uploadPhotoPassport,
 * which tags the upload with the current step plus one.
 */
package com.app.peshkariki.Fragment.CheckOnline.addPassportPhoto

import app.compression.ImageCompressor
import app.profile.Citizenship
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import androidx.lifecycle.viewModelScope
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import com.app.peshkariki.Model.CheckOnline.Photo
import com.app.peshkariki.R
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import passport.PhotoPassportState
import java.io.File

class PhotoPassportViewModel(
    private val repository: RepositoryRetrofit,
    private val compressor: ImageCompressor
) : BaseViewModel<PhotoPassportState>(PhotoPassportState()) {

    /**
     * Flattens the stored photo into three slots in the order passwordOne, passwordTwo, selfie,
     * with "" for a missing slot, matching the order of the hint drawables; a null photo yields an
     * empty list.
     */
    private fun getPhotoPasswords(photo: Photo?): List<String> {

        if (photo == null) return emptyList()

        return mutableListOf(
            photo.passwordOne ?: "",
            photo.passwordTwo ?: "",
            photo.selfie ?: ""
        )
    }

    fun updatePhotoHints(
        citizenshipCode: Int, currentStep: Int
    ) {
        // Only code 1 gets the first set; every other code, including unknown ones, gets different
        // first and selfie images, while the second image is shared.
        val defaultPhotos = mutableListOf<Int>().apply {
            if (citizenshipCode == 1) {
                add(R.drawable.pasportone)
                add(R.drawable.pasporttwo)
                add(R.drawable.pasportselfie)
            } else {
                add(R.drawable.passport_1_not_russia)
                add(R.drawable.pasporttwo)
                add(R.drawable.passport_selfie_not_russian)
            }
        }
        // The mapped value is what incrementPage and decrementPage compare against RUSSIA to
        // decide whether step 2 is shown.
        val citizenship = Citizenship.fromCode(citizenshipCode)

        val state1 = state.value?.copy(
            citizenship = citizenship, currentStep = currentStep, defaultPhotos = defaultPhotos
        )
        state1.let {
            state.postValue(it)
        }
    }

    /**
     * Loading is sent before the launch and LoadingFinished after the try/catch, so the finish
     * signal follows success, error statuses and caught exceptions alike.
     */
    fun loadPhoto() {
        sendEvent(PhotoPassportEvent.Loading)
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) { repository.checkOnlineGet() }

                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // The payload must be a map whose "checkOnline" entry is a CheckOnline;
                        // any other shape throws ClassCastException, which the catch below turns
                        // into a load error.
                        val map = result.data as HashMap<String, Any?>
                        val checkOnline = (map["checkOnline"]) as CheckOnline

                        val state1 =
                            state.value?.copy(photo = getPhotoPasswords(checkOnline.photo))
                        state1.let {
                            state.postValue(it)
                        }
                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ShowError("Ошибка"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ShowError("Ошибка"))
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showLoadError()
            }
            sendEvent(PhotoPassportEvent.LoadingFinished)
        }
    }

    fun incrementPage() {
        // A missing state counts as step 0. Example: from step 1 without RUSSIA, newPage 2 becomes
        // 3; with RUSSIA it stays 2.
        var newPage = (state.value?.currentStep ?: 0) + 1
        // step 2 is skipped unless the citizenship is Russian
        if (state.value?.citizenship != Citizenship.RUSSIA && newPage == 2) {
            newPage += 1
        }
        state.postValue(state.value?.copy(currentStep = newPage))
    }

    fun decrementPage() {
        // Example: from step 3 without RUSSIA, newPage 2 drops to 1. No bound is applied, so from
        // step 0 the result is -1.
        var newPage = (state.value?.currentStep ?: 0) - 1
        // step 2 is skipped unless the citizenship is Russian
        if (state.value?.citizenship != Citizenship.RUSSIA && newPage == 2) {
            newPage -= 1
        }
        state.postValue(state.value?.copy(currentStep = newPage))
    }

    /**
     * The buffer holds events sent while nothing collects, and receiveAsFlow delivers each event
     * to one collector only.
     */
    private val pendingEvents = Channel<PhotoPassportEvent>(Channel.BUFFERED)
    val events: Flow<PhotoPassportEvent> = pendingEvents.receiveAsFlow()

    /**
     * Launching lets non-suspending callers send; the send suspends only if the buffer is full.
     */
    private fun sendEvent(event: PhotoPassportEvent) {
        viewModelScope.launch {
            pendingEvents.send(event)
        }
    }

    private fun uploadPhotoPassport(file: File) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repository.saveCheckOnlinePhoto(
                        file, (state.value?.currentStep?.plus(1)).toString()
                    )
                }
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Success only emits the event; the stored photo list is not reloaded
                        // here.
                        sendEvent(PhotoPassportEvent.UploadSuccess)
                    }

                    ResultStatus.ERROR -> {
                        postEvent(ViewEvent.ShowError(result.message ?: "Ошибка"))
                    }

                    ResultStatus.FATAL_ERROR -> {
                        postEvent(ViewEvent.ShowError("Ошибка"))
                    }

                    ResultStatus.NO_CONNECTING -> {
                        postEvent(ViewEvent.ShowError("Ошибка"))
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                postEvent(ViewEvent.ShowError("Ошибка"))
                ErrorLogger.log(e)
            }
        }
    }

    private fun showLoadError() {
        postEvent(ViewEvent.ShowError("Произошла ошибка при загрузке данных"))
    }

    /**
     * The returned Job covers compression only, because uploadPhotoPassport starts its own
     * coroutine in viewModelScope, so the Job can complete before the upload ends.
     */
    fun onPhotoTaken(photo: File): Job = viewModelScope.launch {
        // Only a failed compression sends LoadingFinished here; otherwise the screen must end
        // loading on UploadSuccess or an error.
        sendEvent(PhotoPassportEvent.Loading)
        val file = try {
            withContext(Dispatchers.IO) {
                compressor.compress(photo)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled coroutine from being logged and reported as a
            // compression failure.
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
        // A null file here means compression threw and the failure was already logged.
        if (file == null) {
            sendEvent(PhotoPassportEvent.LoadingFinished)
            postEvent(ViewEvent.ShowError("Ошибка"))
            return@launch
        }
        uploadPhotoPassport(file)
    }

}
