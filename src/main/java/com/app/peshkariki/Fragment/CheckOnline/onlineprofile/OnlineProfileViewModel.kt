/*
 * Holds the state of an online check form and drives its server calls. The UI writes field text,
 * birth date and country into the state through the update and set methods. The load methods fill
 * the state from repository.checkOnlineGet, and checkOnlineSend submits it with checkOnlineSet.
 * Field changes are made by copying the current state and posting the copy. Request outcomes reach
 * the UI as OnlineProfileEvent values on the events flow, while thrown exceptions go to postEvent
 * as a generic error and to ErrorLogger.
 */
package com.app.peshkariki.Fragment.CheckOnline.onlineprofile

import androidx.lifecycle.viewModelScope
import app.profile.Citizenship
import app.profile.OnlineProfileState
import app.profile.PhotoItem
import app.profile.ProfileField
import app.profile.TextField
import app.repository.ApiResult
import app.repository.RepositoryRetrofit
import app.repository.ResultStatus
import mappers.ApiConfig
import mappers.FieldFactory
import com.app.peshkariki.Model.CheckOnline.CheckOnline
import app.ui.BaseViewModel
import app.ui.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.ErrorLogger
import java.text.SimpleDateFormat
import java.util.Locale

class OnlineProfileViewModel(
    private val repository: RepositoryRetrofit
) : BaseViewModel<OnlineProfileState>(OnlineProfileState()) {

    /**
     * With BUFFERED capacity, send suspends only when the buffer is full, so events sent before
     * the UI starts collecting are kept until it does.
     */
    private val eventChannel = Channel<OnlineProfileEvent>(
        capacity = Channel.BUFFERED
    )
    /**
     * receiveAsFlow hands each event to only one collector, and a consumed event is not replayed
     * to later collectors.
     */
    val events: Flow<OnlineProfileEvent> = eventChannel.receiveAsFlow()

    // пересчёт фоток под выбранную страну
    private fun mapPhotosToCountry(
        photos: List<PhotoItem.PassportPhotoItem>,
        citizenship: Citizenship
    ): List<PhotoItem.PassportPhotoItem> {
        // First marks each photo as default or not for the chosen citizenship, then lets
        // applyCitizenship produce the list that is shown.
        val result = photos.map {
            it.copy(
                isDefault = ApiConfig.isDefaultPhoto(it.photoId, citizenship)
            )
        }

        return ApiConfig.applyCitizenship(
            photos = result,
            citizenship = citizenship
        )
    }

    // обратка ответов запросов
    private fun handleResponseError(result: ApiResult<*>) {
        // Maps a non-success status to one event: ERROR carries the message (a null message
        // becomes the text "null"), FATAL_ERROR maps to IdleState and NO_CONNECTING maps to
        // EmptyState; any other status sends nothing.
        try {
            when (result.status) {
                ResultStatus.ERROR -> sendEvent(
                    OnlineProfileEvent.ErrorState(messageError = result.message.toString())
                )

                ResultStatus.FATAL_ERROR -> sendEvent(OnlineProfileEvent.IdleState)

                ResultStatus.NO_CONNECTING -> sendEvent(OnlineProfileEvent.EmptyState)

                else -> {
                }
            }
        } catch (ex: Throwable) {
            showLoadError()
            ErrorLogger.log(ex)
        }
    }

    //обновление модели с полем
    fun updateTextField(textCheck: String, type: ProfileField) {
        // If the state has no value, copy yields null and null is posted; field types not listed
        // below are ignored.
        with(state) {
            when (type) {
                ProfileField.NAME -> {
                    val s = value?.copy(
                        name = FieldFactory.nameField(textCheck)
                    )
                    postValue(s)
                }

                ProfileField.BIRTH_DATE -> {
                    val s = value?.copy(
                        dateOfBirth = FieldFactory.birthDateField(textCheck)
                    )
                    postValue(s)
                }

                ProfileField.PASSPORT_SERIES -> {
                    val s = value?.copy(
                        passportSeries = FieldFactory.passportSeriesField(textCheck)
                    )
                    postValue(s)
                }

                ProfileField.PASSPORT_NUMBER -> {
                    val s = value?.copy(
                        passportNumber = FieldFactory.passportNumberField(textCheck)
                    )
                    postValue(s)
                }

                ProfileField.FOREIGN_PASSPORT_NUMBER -> {
                    val s = value?.copy(
                        foreignPassportNumber =
                            FieldFactory.foreignPassportNumberField(textCheck)
                    )
                    postValue(s)
                }

                // The comment is stored as plain text, unlike the other fields, which FieldFactory
                // wraps.
                ProfileField.USER_COMMENT -> {
                    val s = value?.copy(
                        userComment = textCheck
                    )
                    postValue(s)
                }

                else -> {
                }
            }
        }
    }

    //даты
    fun updateBirthDate(birth: String) {
        with(state) {
            // With no current state, a fresh default state is posted and the given birth date is
            // dropped.
            val s = value?.copy(dateOfBirth = TextField(ApiConfig.formatBirthDate(birth)))
                ?: OnlineProfileState()
            postValue(s)
        }
    }

    //выбор страны
    fun setCountry(code: Int) {
        val citizen = Citizenship.fromIndex(code)
        with(state) {
            val current = value
            if (current != null) {
                val result = state.value!!
                // Only shownPhotos is recomputed and the full photos list stays as loaded, so each
                // country switch starts from the same source list.
                val withNewPhotos = current.copy(
                    citizenship = citizen,
                    shownPhotos = mapPhotosToCountry(result.photos, citizen)
                )
                postValue(withNewPhotos)
            } else {
                // Without a current state, the country choice is dropped and a default state is
                // posted.
                postValue(OnlineProfileState())
            }
        }
    }

    private fun sendEvent(event: OnlineProfileEvent) {
        // Launched in viewModelScope so that non-suspending callers can send; the coroutine is
        // cancelled together with the view model.
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun showLoadError() {
        postEvent(ViewEvent.ShowError("Произошла ошибка при загрузке данных"))
    }

    fun loadCheckOnline() {
        viewModelScope.launch {
            try {
                val result = repository.checkOnlineGet()
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // A SUCCESS whose data holds no CheckOnline throws ClassCastException,
                        // handled by the catch below.
                        val checkOnline = (result.data as HashMap<*, *>)["checkOnline"] as CheckOnline
                        // The current state is passed in so the mapper can build the new state
                        // from it.
                        state.postValue(
                            ApiConfig.fromCheckOnline(
                                checkOnline = checkOnline,
                                current = state.value
                            )
                        )
                    }

                    else -> {
                        handleResponseError(result)
                    }
                }
            } catch (ex: Throwable) {
                showLoadError()
                ErrorLogger.log(ex)
            }
        }
    }

    fun loadPhotos() {
        viewModelScope.launch {
            try {
                val result = repository.checkOnlineGet()
                when (result.status) {
                    ResultStatus.SUCCESS -> {
                        // Makes the same request as loadCheckOnline but keeps only the photo part
                        // of the response.
                        val photo = ((result.data as HashMap<*, *>)["checkOnline"] as CheckOnline).photo

                        // Without a state or a chosen citizenship, photos are built for RUSSIA.
                        val citizenship = state.value?.citizenship
                            ?: Citizenship.RUSSIA

                        val photos = ApiConfig.photosOf(photo, citizenship)

                        // Both lists are replaced: photos keeps the full set for later country
                        // changes, and shownPhotos is the filtered view. If the state is null,
                        // null is posted.
                        state.postValue(
                            state.value?.copy(
                                photos = photos,
                                shownPhotos = ApiConfig.applyCitizenship(
                                    photos,
                                    state.value?.citizenship ?: Citizenship.RUSSIA
                                )
                            )
                        )
                    }

                    else -> {
                        handleResponseError(result)
                    }
                }
            } catch (ex: Throwable) {
                showLoadError()
                ErrorLogger.log(ex)
            }
        }
    }

    fun checkOnlineSend() {
        viewModelScope.launch {
            try {
                val value = state.value ?: OnlineProfileState()

                // Converts the entered date, for example "15/03/1990" becomes "1990-03-15". The
                // formatter is lenient by default, so "31/02/1990" rolls over to "1990-03-03".
                // Text that cannot be parsed throws and ends in the catch below, so nothing is
                // sent.
                val rawDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.UK)
                val rawDateNewFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
                val birthData = rawDateFormat.parse(value.dateOfBirth.text)?.let {
                    rawDateNewFormat.format(it)
                }

                // Fields are sent as they stand in the state; a missing citizenship is sent as
                // lang 1.
                val result = repository.checkOnlineSet(
                    foreign_passport = value.foreignPassportNumber.text,
                    lang = value.citizenship?.code ?: 1,
                    passport_series = value.passportSeries.text,
                    passport_series2 = value.passportNumber.text,
                    bdate = birthData ?: "",
                    comment = value.userComment,
                    id2 = value.name.text
                )

                // The outcome is handled on the main dispatcher, and both branches only enqueue
                // events.
                withContext(Dispatchers.Main) {
                    when (result.status) {
                        ResultStatus.SUCCESS -> {
                            sendEvent(OnlineProfileEvent.DoneState)
                        }

                        else -> {
                            handleResponseError(result)
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Covers parse failures, request exceptions and cancellation of the coroutine
                // alike, all reported with the same generic message.
                showLoadError()
                ErrorLogger.log(ex)
            }
        }
    }
}
