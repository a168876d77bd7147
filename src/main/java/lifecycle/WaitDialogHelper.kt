package lifecycle

import androidx.lifecycle.LifecycleOwner
import app.dialog.DialogSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * Ties a wait sheet to a lifecycle, so the sheet is dismissed when the owner is destroyed.
 */
object WaitDialogHelper {
    /**
     * The sheet must already exist; it closes when the owner reaches destroyed.
     */
    fun attach(dialog: DialogSheet, owner: LifecycleOwner) {
        dialog.lifecycleOwner(owner)
    }
}
