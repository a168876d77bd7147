/*
 * Button callback that dismisses the captured dialog and then passes the stored first, second and
 * actions values unchanged to the fragment's takeOrderWithChecks.
 */
package com.app.peshkariki.Fragment.ordersListClient

import com.afollestad.materialdialogs.MaterialDialog
import com.app.peshkariki.Model.WithdrawalActions

class ConfirmWithdrawalAction(
    private val dialog: MaterialDialog,
    private val fragment: OrdersListClientFragment,
    private val first: String,
    private val second: String,
    private val actions: WithdrawalActions
) : (MaterialDialog) -> Unit {
    override fun invoke(materialDialog: MaterialDialog) {
        dialog.dismiss()
        fragment.takeOrderWithChecks(first, second, actions)
    }
}
