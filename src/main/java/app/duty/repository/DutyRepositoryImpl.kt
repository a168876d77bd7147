/*
 * Builds a TariffConfig from two API calls and publishes it on a shared flow that replays the last
 * value. update runs in the injected scope and goes through four steps: connectivity check, tariff
 * request, user duty-status request, then emit. Any failed step ends that run without emitting.
 * observeTariff exposes the same flow, so a new collector first receives the latest config.
 * Archive duties go straight to the API.
 */
package app.duty.repository

import app.api.ApiService
import app.logging.ErrorLogger
import app.network.ConnectivityChecker
import app.tariff.CountFlag
import app.tariff.TariffConfig
import com.app.peshkariki.Model.responseRetrofit.ResponseArchiveDuties
import com.app.peshkariki.Model.responseRetrofit.ResponseDutyTariffInHour
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DutyRepositoryImpl (
    private val netManager: ConnectivityChecker,
    private val apiService: ApiService,
    private val scope: CoroutineScope,
) : DutyRepository {
    /**
     * Replay of 1 lets late collectors get the last tariff. Nothing is emitted until an update run
     * succeeds.
     */
    private val tariffFlow = MutableSharedFlow<TariffConfig>(1)

    private suspend fun getDutyAvailability(): CountFlag? {
        return try {
            val user = apiService.getUserOnDuty()
            // The user counts as on duty when either isOnDuty or dutySoon equals 1. The rating,
            // converted with toInt, becomes the count that is compared with the required rating.
            CountFlag(
                user.isOnDuty == 1 || user.dutySoon == 1,
                user.rating.toInt()
            )
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            null
        }
    }

    private suspend fun getDutyTariff(): ResponseDutyTariffInHour? {
        return try {
            val response = apiService.getDutyTariff()

            // A response with status false is handled like a thrown error: null, so update stops.
            // Unlike the availability call, errors here are not logged.
            if (response.status) response else null
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * The check is inclusive: a rating of 5 meets a requirement of 5.
     */
    private fun hasRequiredRating(countFlag: CountFlag, requiredRating: Int): Boolean =
        countFlag.count >= requiredRating

    private fun buildTariff(tariffResponse: ResponseDutyTariffInHour, availability: CountFlag): TariffConfig =
        TariffConfig(
            tariff = tariffResponse.tariff,
            requiredRating = tariffResponse.dutyRequiredRating,
            ratingDutyEnough = hasRequiredRating(
                availability,
                tariffResponse.dutyRequiredRating
            ),
            isDuty = availability.flag
        )


    override fun update() {
        scope.launch {
            if (!netManager.isAvailable()) return@launch

            val hour = getDutyTariff() ?: return@launch
            val availability = getDutyAvailability() ?: return@launch
            val tariff = buildTariff(hour, availability)

            tariffFlow.emit(tariff)
        }
    }

    override suspend fun fetchArchiveDuties(id: Long?): ResponseArchiveDuties =
        apiService.getArchiveDuties(id)

    override fun observeTariff(): Flow<TariffConfig> = tariffFlow
}
