/*
 * Turns spinner selections into a callback that receives only StrZoneTime values.
 */
package app.ordertime

import android.view.View
import android.widget.AdapterView
import com.app.peshkariki.Fragment.ordercreation.entities.StrZoneTime

class TimeSlotSelectionListener(
    private val onSelect: (StrZoneTime) -> Unit
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A null parent or an item of another type is ignored, so onSelect never receives null.
        val selected = parent?.getItemAtPosition(position) as? StrZoneTime ?: return
        onSelect(selected)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
