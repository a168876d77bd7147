package app.dialog

import android.widget.CheckBox

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Returns the checkbox prompt held by the dialog's action buttons layout.
 */
fun MaterialDialog.getCheckBoxPrompt(): CheckBox =
    view.buttonsLayout?.checkBoxPrompt ?: error("The dialog does not have an attached buttons layout.")
