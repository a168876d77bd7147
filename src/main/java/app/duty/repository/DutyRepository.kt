/*
 * Contract for refreshing the duty tariff, reading archived duties by id and observing tariff
 * updates as a flow.
 */
package app.duty.repository

import app.tariff.TariffConfig
import com.app.peshkariki.Model.responseRetrofit.ResponseArchiveDuties
import kotlinx.coroutines.flow.Flow

interface DutyRepository {
    fun update()
    suspend fun fetchArchiveDuties(id: Long?): ResponseArchiveDuties
    fun observeTariff(): Flow<TariffConfig>
}
