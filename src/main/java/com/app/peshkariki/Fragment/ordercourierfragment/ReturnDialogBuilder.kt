/*
 * Fills a dialog sheet that confirms a product return for one delivery point. On continue it turns
 * the point's items into string triples and passes them with the comment to the fragment's
 * sendReturnItems. If no item qualifies, it shows a separate error dialog that asks the user to
 * mark quantities.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import android.content.Context
import app.dialog.DialogBuilder
import app.dialog.DialogSheet
import app.dialog.positive
import app.dialog.negative
import app.dialog.title
import app.dialog.message
import com.app.peshkariki.Model.DotX
import com.app.peshkariki.R

class ReturnDialogBuilder(
    private val dot: DotX,
    private val fragment: OrderCourierFragment,
    private val comment: String,
    private val context: Context
) : (DialogSheet) -> Unit {

    override fun invoke(sheet: DialogSheet) {
        buildReturnDialog(sheet)
    }

    private fun buildReturnDialog(sheet: DialogSheet) = sheet.apply {
        title("Оформление возврата")
        message(
            "Будет оформлен возврат товара.\n" +
                    "Некупленный товар необходимо вернуть в магазин."
        )
        negative(text = "Отменить")
        // Only items with a positive returnQuant are sent, each as the point id, item id and quantity
        // strings; zero or negative quantities are dropped.
        positive("Продолжить") { _ ->
            val dots = buildList {
                dot.items.forEach {
                    if (it.returnQuant > 0)
                        add(arrayOf(dot.id, it.id.toString(), it.returnQuant.toString()))
                }
            }
            // For example, return quantities 2, 0 and 1 give two triples, so the return is sent;
            // all zeros give an empty list and the error dialog, whose close button dismisses this
            // return sheet.
            if (dots.isNotEmpty())
                fragment.sendReturnItems(dots, comment)
            else
                DialogBuilder(context, fragment).build()
                    .title(R.string.error)
                    .message("Отметьте количество купленных товаров")
                    .negative(R.string.close) { sheet.dismiss() }
                    .show()
        }
    }
}
