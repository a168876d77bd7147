/*
 * Builds ViewModel instances for ViewModelProvider and hands each supported class one of the two
 * repositories given at construction. The provider calls create with the requested class, and the
 * when chain builds the first listed class that fits the request. Only the two receiver order
 * models get the order tracking repository, and every other listed model gets the Retrofit
 * repository.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.peshkariki.Fragment.profileCourierEdit.ProfileCourierEditViewModel
import com.app.peshkariki.Fragment.workInState.WorkInStateViewModel
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmEmailViewModel
import com.app.peshkariki.newPesh.newAuth.confirm.ConfirmViewModel
import com.app.peshkariki.newPesh.newAuth.receiverOrder.ReceiverOrderViewModel
import com.app.peshkariki.newPesh.newAuth.recovery.RecoveryViewModel
import com.app.peshkariki.newPesh.newTwoAuth.newLogin.LoginTwoViewModel
import com.app.peshkariki.newPesh.newTwoAuth.startScreen.StartScreenViewModel
import app.login.LoginViewModel
import order.receiver.OrderReceiverViewModel
import pricesearch.PriceSearchViewModel
import app.recovery.viewmodel.RecoveryNewPassViewModel
import app.registration.RegistrationViewModel
import app.repository.RepositoryRetrofit
import app.splash.SplashViewModel
import app.repository.orderTracking.OrderTrackingRepository

class ViewModelFactory(
    private val repositoryRetrofit: RepositoryRetrofit,
    private val orderTrackingRepository: OrderTrackingRepository
) : ViewModelProvider.Factory {

    /**
     * Each branch checks whether the requested class is the named class or a supertype of it, so
     * branch order matters: a request for ViewModel itself matches the first branch and yields a
     * LoginViewModel. The unchecked cast to T holds because each branch builds an instance of the
     * requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(repositoryRetrofit)

        modelClass.isAssignableFrom(RecoveryViewModel::class.java) -> RecoveryViewModel(repositoryRetrofit)

        modelClass.isAssignableFrom(RecoveryNewPassViewModel::class.java) -> RecoveryNewPassViewModel(
            repositoryRetrofit
        )

        modelClass.isAssignableFrom(ConfirmViewModel::class.java) -> ConfirmViewModel(repositoryRetrofit)
        modelClass.isAssignableFrom(ConfirmEmailViewModel::class.java) -> ConfirmEmailViewModel(
            repositoryRetrofit
        )

        modelClass.isAssignableFrom(RegistrationViewModel::class.java) -> RegistrationViewModel(
            repositoryRetrofit
        )

        // только репозиторий для трекинга заказа
        modelClass.isAssignableFrom(OrderReceiverViewModel::class.java) ->
            OrderReceiverViewModel(orderTrackingRepository)
        // Like the branch above, this receiver model gets only the order tracking repository and
        // never the Retrofit one.
        modelClass.isAssignableFrom(ReceiverOrderViewModel::class.java) ->
            ReceiverOrderViewModel(orderTrackingRepository)

        modelClass.isAssignableFrom(StartScreenViewModel::class.java) -> StartScreenViewModel(
            repositoryRetrofit
        )
        modelClass.isAssignableFrom(LoginTwoViewModel::class.java) -> LoginTwoViewModel(
            repositoryRetrofit
        )
        modelClass.isAssignableFrom(PriceSearchViewModel::class.java) -> PriceSearchViewModel(
            repositoryRetrofit
        )

        modelClass.isAssignableFrom(ProfileCourierEditViewModel::class.java) -> ProfileCourierEditViewModel(
            repositoryRetrofit
        )

        modelClass.isAssignableFrom(WorkInStateViewModel::class.java) -> WorkInStateViewModel(
            repositoryRetrofit
        )

        // A class that matches no branch reaches the else branch, which throws
        // IllegalArgumentException. A new ViewModel needs its own branch here before this factory
        // can create it.
        modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(repositoryRetrofit)
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
