// Stand-in for the date picker library the online-check form uses (its builder API is kept: only
// the members the app calls). It shows Android's own date picker dialog and hands the chosen day to
// the listener.
package datepicker

import android.content.Context
import android.content.DialogInterface
import java.util.Calendar
import java.util.Date

class DatePickerDialog private constructor(private val builder: Builder) {

    private var dialog: android.app.DatePickerDialog? = null

    val isShowing: Boolean get() = dialog?.isShowing == true

    fun show() {
        val context = builder.context ?: return
        val calendar = Calendar.getInstance().apply { time = builder.date ?: Date() }
        val picker = android.app.DatePickerDialog(
            context,
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply {
                    clear()
                    set(year, month, day)
                }
                builder.listener?.invoke(picked.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        builder.title?.let { picker.setTitle(it) }
        picker.setCancelable(builder.cancelable)
        picker.setCanceledOnTouchOutside(builder.outsideTouchable)
        picker.setOnDismissListener(DialogInterface.OnDismissListener { dialog = null })
        dialog = picker
        picker.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    class Builder(internal val context: Context?) {
        internal var date: Date? = null
        internal var title: String? = null
        internal var cancelable = true
        internal var outsideTouchable = true
        internal var listener: ((Date) -> Unit)? = null

        // Look settings: Android's picker draws itself, so these change nothing here.
        fun setBottomSheet() = this
        fun setDate(date: Date?) = apply { this.date = date }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }
        fun setTouchable(touchable: Boolean) = this
        fun setShowDays(show: Boolean) = this
        fun setRange(range: Boolean) = this
        fun setShowYears(show: Boolean) = this
        fun setColor(color: Int) = this
        fun setTextColor(color: Int) = this
        fun setTitle(title: String) = apply { this.title = title }
        fun setListener(listener: (Date) -> Unit) = apply { this.listener = listener }
        fun build() = DatePickerDialog(this)
    }
}
