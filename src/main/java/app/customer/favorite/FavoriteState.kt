package app.customer.favorite

import app.ui.ArgsMarker
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry

/**
 * UI states for the favorite list; it implements ArgsMarker so it can be used as a BaseViewModel
 * type argument.
 */
sealed class FavoriteState : ArgsMarker {
    data class Success(val favoriteList: List<BlackListEntry>) : FavoriteState()
    object ErrorState : FavoriteState()
    object LoadingState : FavoriteState()
}
