/*
 * Builds a list delegate that handles only ArchiveDutyItem entries and fills each row with the
 * duty's working time, earnings and visited-address count. The starting-point views are shown only
 * when the item carries a metro entry, which then sets the station name and tints the colour
 * marker.
 */
package app.archive3

import android.graphics.Color

import androidx.core.view.isVisible

import app.archive2.ArchiveDutyItem
import app.list.Identifiable
import app.list.delegate
import app.ui.binding.ItemArchiveDutyBinding

fun createDelegate() =
    delegate<Identifiable, ArchiveDutyItem, ItemArchiveDutyBinding>(
        inflate = ItemArchiveDutyBinding::inflate,
        isApplicable = { item, _, _ -> item is ArchiveDutyItem },
        block = {
            bind {
                binding.workingTime.text = item.workingTime
                binding.earning.text = item.earnings
                binding.visitedAddresses.text = item.visitedPointsCount
                // The starting point views are shown only when the duty has a metro station
                item.metro.let { metro ->
                    binding.startingPointName.isVisible = metro != null
                    // Visibility is set on every bind, not only when metro is null, so a reused
                    // row never keeps the station views of a previous item.
                    binding.metroColor.isVisible = metro != null
                    binding.startingPoint.isVisible = metro != null
                    if (metro != null) {
                        // Color.parseColor turns the metro's colour string into an int used as the
                        // marker's tint.
                        binding.metroColor.setColorFilter(Color.parseColor(item.metro?.color))
                        binding.startingPointName.text = item.metro?.name
                    }
                }
            }
        }
    )
