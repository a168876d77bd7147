/*
 * Fills a dialog sheet as a hint with a fixed title, the given message and a single confirm
 * button.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.dialog.DialogSheet
import app.dialog.positive
import app.dialog.title
import app.dialog.message

class HintDialogAction(
    private val message: String,
    private val fragment: OrderCourierFragment
) : (DialogSheet) -> Unit {

    override fun invoke(sheet: DialogSheet) {
        buildHintDialog(sheet)
    }

    private fun buildHintDialog(sheet: DialogSheet) = sheet.apply {
        title("Подсказка")
        message(message)
        positive("Понятно") { _ ->
            dismiss()
            // Only this button advances the fragment's orderStage, by one, after the sheet is
            // dismissed.
            fragment.orderStage++
        }
    }
}
