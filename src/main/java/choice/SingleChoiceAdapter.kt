/*
 * Backs a single-choice list inside a dialog sheet, tracking one selected index and reporting the
 * pick through a callback. A click moves the selection using payload-only change notifications. If
 * confirmation is required, it then just enables the positive button, and onSelectionConfirmed
 * later delivers the stored index. Otherwise it invokes the callback at once and may dismiss the
 * dialog. Rows whose positions appear in selectedIndices hide their divider.
 */
package choice

import actions.ActionButtons
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dialogs.Attrs
import dialogs.DialogAction
import app.dialog.DialogSheet
import dialogs.Layouts
import selectors.ItemSelectors
import utils.Colors
import utils.ViewUtils

class SingleChoiceAdapter(
    private val dialog: DialogSheet,
    private var items: List<CharSequence>,
    indices: IntArray?,
    private var selectedIndex: Int,
    private val waitForPositive: Boolean,
    private var callback: ((DialogSheet, Int, CharSequence) -> Unit)?,
    private val checkedColor: Int,
    private val uncheckedColor: Int
) : RecyclerView.Adapter<ChoiceViewHolder>(),
    SelectionCallback<CharSequence, (DialogSheet, Int, CharSequence) -> Unit> {

    /**
     * Null indices become an empty array, so the contains check during binding never sees null.
     */
    private var selectedIndices: IntArray = indices ?: IntArray(0)

    private fun updateSelection(index: Int) {
        // Clicking the already selected row returns early and sends no notifications; otherwise
        // only the old and new rows are rebound, for example moving from 2 to 5 touches just those
        // two radio buttons.
        if (index == selectedIndex) return
        val oldIndex: Int = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex, UncheckedMarker)
        notifyItemChanged(index, CheckedMarker)
    }

    fun setSelectedIndices(indices: IntArray) {
        selectedIndices = indices
        notifyDataSetChanged()
    }

    fun onItemClicked(index: Int) {
        updateSelection(index)
        // With waitForPositive and action buttons present, the pick is only stored and the
        // positive button enabled. Otherwise the callback fires now, and the dialog closes if
        // auto-dismiss is on and it has no action buttons.
        if (waitForPositive && ActionButtons.hasActionButtons(dialog)) ActionButtons.setActionButtonEnabled(
            dialog,
            DialogAction.POSITIVE,
            true
        ) else {
            callback?.invoke(dialog, index, items[index])
            if (dialog.isAutoDismissEnabled() && !ActionButtons.hasActionButtons(dialog)) dialog.dismiss()
        }
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.setDividerVisible(!selectedIndices.contains(position))
        // The check state is derived from selectedIndex on every full bind, so recycled rows never
        // keep a stale radio state.
        holder.radioButton.setChecked(selectedIndex == position)
        holder.titleView.text = items[position]
        holder.itemView.background = ItemSelectors.getItemSelector(dialog)
        if (dialog.getItemTypeface() != null) holder.titleView.typeface = dialog.getItemTypeface()
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int, payloads: MutableList<Any>) {
        // Selection-change payloads only toggle the radio button instead of a full rebind
        val payload: Any? = payloads.lastOrNull()
        // Only the last payload counts; an empty list or any other payload falls through to the
        // full bind via the super call.
        if (payload == CheckedMarker) {
            holder.radioButton.setChecked(true)
        } else if (payload == UncheckedMarker) {
            holder.radioButton.setChecked(false)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        val view: View = ViewUtils.inflate(parent, dialog.getWindowContext(), Layouts.singleChoiceItem)
        val vh = ChoiceViewHolder(view, this)
        ViewUtils.applyTextColor(vh.titleView, dialog.getWindowContext(), Attrs.itemTextColor, null)
        // Theme colors resolve from widget attributes, with index 0 for checked and 1 for
        // unchecked; a passed color of -1 means use the resolved theme color instead.
        val attrs: IntArray = intArrayOf(Attrs.widgetColor, Attrs.widgetUncheckedColor)
        val colors: IntArray = Colors.resolveColors(dialog, attrs, null)
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(
            vh.radioButton,
            ViewUtils.createColorSelector(
                dialog.getWindowContext(),
                if (uncheckedColor == -1) colors[1] else uncheckedColor,
                if (checkedColor == -1) colors[0] else checkedColor
            )
        )
        return vh
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(
        items: List<CharSequence>,
        callback: ((DialogSheet, Int, CharSequence) -> Unit)?
    ) {
        this.items = items
        // A null callback keeps the existing one, so only the items are replaced.
        if (callback != null) this.callback = callback
        notifyDataSetChanged()
    }

    override fun onSelectionConfirmed() {
        // An index of -1 means nothing was chosen, so confirming then invokes nothing.
        if (selectedIndex > -1) callback?.invoke(
            dialog,
            selectedIndex,
            items[selectedIndex]
        )
    }
}
