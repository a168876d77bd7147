/*
 * Builds and immediately shows a dialog from an inflated layout with a title, a message, an action
 * button and a close icon. It returns the shown Dialog so callers can dismiss it later.
 */
package app.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import app.ui.binding.DialogWithOptionalActionBinding

object DialogHelper {

    fun createDialog(
        context: Context,
        title: String,
        message: String,
        actionText: String,
        action: () -> Unit = { }
    ): Dialog {
        val dialogBinding = DialogWithOptionalActionBinding.inflate(
            LayoutInflater.from(context)
        )
        val dialog = requireNotNull(
            AlertDialog.Builder(context)
                .setView(dialogBinding.root)
                .show()
        )
        // Clears the window background so only the layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.closeIcon.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.errorLabel.text = title
        dialogBinding.errorText.text = message
        dialogBinding.actionButton.text = actionText
        // The dialog is dismissed before action runs, so the callback sees a closed dialog. With
        // the default empty action, the button only closes the dialog, like the close icon.
        dialogBinding.actionButton.setOnClickListener {
            dialog.dismiss()
            action()
        }
        return dialog
    }

}
