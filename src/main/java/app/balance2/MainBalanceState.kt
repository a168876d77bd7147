/*
 * Immutable snapshot of balance data; the defaults are zeros, empty strings and both add and exit
 * flags set visible.
 */
package app.balance2

data class MainBalanceState(
    val legalEntityType: Int = 0,
    val type: String = "",
    val verified: Int = 0,
    val balance: String = "",
    val bonus_acc: String = "",
    val visibleBalanceAdd: Boolean = true,
    val visibleBalanceExit: Boolean = true,
)
