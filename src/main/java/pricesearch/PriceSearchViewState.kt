/*
 * Screen states for price search; Idle is the only state defined.
 */
package pricesearch

import app.ui.ArgsMarker

sealed class PriceSearchViewState : ArgsMarker {

    object Idle : PriceSearchViewState()

}
