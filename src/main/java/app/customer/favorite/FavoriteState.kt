package app.customer.favorite

import app.ui.ArgsMarker
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListEntry

/**
 * States shown by the favorites screen; LoadingState is also the initial one. It implements
 * ArgsMarker so it can be used as a BaseViewModel type argument.
 */
sealed class FavoriteState : ArgsMarker {
    data class SuccessState(val favoriteList: List<BlackListEntry>) : FavoriteState()
    object ErrorState : FavoriteState()
    object LoadingState : FavoriteState()
}
