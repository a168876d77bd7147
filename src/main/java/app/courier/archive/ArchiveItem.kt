/*
 * Item types for the archive list: a full order carrying its route stops, plus the stop entry
 * type.
 */
package app.courier.archive

import app.list.Identifiable
import com.app.peshkariki.Model.Metro
import com.app.peshkariki.Model.Services

sealed interface ArchiveItem: Identifiable {

    data class FullOrderItem(
        override val id: String,
        val statusString: String,
        val paymentAmount: String,
        val paymentCurrency: Int,
        val totalWeight: String,
        val services: List<Services>,
        val icons: List<String>,
        val dots: List<ArchiveDotItem>,
    ) : ArchiveItem

        /**
         * Declared inside FullOrderItem but implements ArchiveItem itself, so a stop can be a list
         * item on its own.
         */
        data class ArchiveDotItem(
            val metro: Metro?,
            val nextMetroColor: Int?,
            val address: String,
            val time: String,
            val date: String
        ) : ArchiveItem

}
