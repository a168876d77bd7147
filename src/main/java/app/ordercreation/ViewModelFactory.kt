/*
 * Builds the order-flow ViewModels for ViewModelProvider, handing each the factory's single
 * RepositoryRetrofit. create tries four known classes in order and builds the first match; any
 * other class throws IllegalArgumentException.
 */
package app.ordercreation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ordercreation.location.LocationChangeViewModel
import app.repository.RepositoryRetrofit
import com.app.peshkariki.newPesh.newTwoAuth.additionalServices.AdditionalServicesViewModel
import app.ui.order.OrderConfirmationViewModel

class ViewModelFactory(private val repositoryRetrofit: RepositoryRetrofit) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom also holds when modelClass is a supertype such as ViewModel itself,
            // so such requests get this first branch; the unchecked cast to T relies on that
            // match.
            modelClass.isAssignableFrom(OrderCreationViewModel::class.java) ->
                OrderCreationViewModel(repositoryRetrofit) as T
            modelClass.isAssignableFrom(LocationChangeViewModel::class.java) ->
                LocationChangeViewModel(repositoryRetrofit) as T
            modelClass.isAssignableFrom(OrderConfirmationViewModel::class.java) ->
                OrderConfirmationViewModel(repositoryRetrofit) as T
            modelClass.isAssignableFrom(AdditionalServicesViewModel::class.java) ->
                AdditionalServicesViewModel(repositoryRetrofit) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
}
