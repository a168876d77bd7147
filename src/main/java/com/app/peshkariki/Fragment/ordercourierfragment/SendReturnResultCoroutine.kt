/*
 * Handles the reply to a return request. It first closes the sheet, if there is one. On success it
 * shows a result dialog and refreshes the fragment; on failure it shows an alert.
 */
package com.app.peshkariki.Fragment.ordercourierfragment

import app.dialog.DialogBuilder
import app.dialog.DialogSheet
import app.dialog.positive
import app.dialog.title
import app.dialog.message
import app.repository.ApiResponse
import com.app.peshkariki.R

class SendReturnResultCoroutine(
    private val sheet: DialogSheet?,
    private val response: ApiResponse,
    private val fragment: OrderCourierFragment
) {
    operator fun invoke() = with(fragment)
    {
        sheet?.dismiss()
        if (response.isSuccess()) {
            // With no context the success dialog is skipped, but the refresh still runs.
            context?.let { cntx ->
                DialogBuilder(cntx, fragment).show {
                    title(getString(R.string.successfully))
                    message(response.errorMessage ?: getString(R.string.return_canceled))
                    positive(R.string.close)
                }
            }
            refreshAfterAction()
        } else showAlert(response.errorMessage ?: getString(R.string.error))
    }
}
