/*
 * Balance snapshot whose two mutable visibility flags default to true and are overwritten later.
 */
package app.balance

data class BalanceModel(
    val legalEntityType: Int,
    val type: String,
    val verified: Int,
    val balance: String,
    val bonus_acc: String,
    var visibleBalanceAdd: Boolean = true,
    var visibleBalanceExit: Boolean = true
)
