package app.customer.favorite

/**
 * States shown by the favorites screen; LoadingState is also the initial one.
 */
sealed class FavoriteState {
    object LoadingState : FavoriteState()
    data class SuccessState(val favoriteList: List<Any>) : FavoriteState()
    object ErrorState : FavoriteState()
}
