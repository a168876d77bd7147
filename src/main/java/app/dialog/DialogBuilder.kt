package app.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * Builds the app's dialogs. Each dialog is tied to [lifecycleOwner], so it is dismissed when the
 * owner is destroyed.
 */
class DialogBuilder(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {

    /** A new dialog, not shown yet. */
    fun build(): DialogSheet = MaterialDialog(context).lifecycleOwner(lifecycleOwner)

    /**
     * Fills a new dialog with [block] and shows it. The block gets the dialog both as receiver and
     * as its argument.
     */
    fun show(block: DialogSheet.(DialogSheet) -> Unit = {}): DialogSheet =
        build().show { block(this, this) }

    /** Fills a new dialog with [block] and shows it. */
    fun create(block: (DialogSheet) -> Unit): DialogSheet = build().show(block)
}
