/*
 * Supplies view models to ViewModelProvider from four injected dependencies. Most are built from
 * RepositoryRetrofit alone, and ActiveOrderViewModel is built from OrderTrackingRepository only.
 * The courier order list and the main view model each pair the Retrofit repository with one DAO.
 * Any class that no branch matches throws IllegalArgumentException.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.MyOrderCourierDao
import app.dao.SettingsDao
import app.repository.RepositoryRetrofit
import app.repository.orderTracking.OrderTrackingRepository
import activeOrders.ActiveOrderViewModel
import app.binding.rating.RatingListViewModel
import app.alletra.AlleTraOrdersViewModel
import velnerix.CourierOrderListViewModel
import app.orders2.OrdersViewModel
import app.solnobex.MyOrdersClientArchiveViewModel
import app.profile2.TalbeNexViewModel as ProfileViewModel
import app.calnetor.CourierStatisticsViewModel
import com.app.peshkariki.Fragment.orderDetailsDialog.OrderDetailsViewModel
import com.app.peshkariki.Fragment.autoAssignment.AutoAssignmentViewModel
import com.app.peshkariki.Fragment.profilecustomer.ProfileCustomerViewModel
import com.app.peshkariki.mainactivity.MainViewModel
import com.app.peshkariki.newPesh.main.testFragmentFilter.ViewModelFilter
import orderlist.viewmodel.OrdersListClientViewModel
import promocode.PromoCodeViewModel

/**
 * Every view model built by one factory receives these same instances, so they share the
 * repositories and DAOs for as long as the factory lives.
 */
class ViewModelFactory2(private val repositoryRetrofit: RepositoryRetrofit,
                        private val orderTrackingRepository: OrderTrackingRepository,
                        private val myOrderCourierDao: MyOrderCourierDao,
                        private val settingsDao: SettingsDao,

) : ViewModelProvider.Factory {
    /**
     * Each cast only runs after modelClass was found assignable from the constructed class, so the
     * returned instance matches T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked top to bottom with isAssignableFrom, so their order decides what a
        // supertype request receives. Asking for ViewModel itself yields an OrdersViewModel
        // because that branch comes first.
        return when {
            modelClass.isAssignableFrom(OrdersViewModel::class.java) -> {
                OrdersViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(ActiveOrderViewModel::class.java) -> {
                // This is the only branch that does not pass repositoryRetrofit.
                ActiveOrderViewModel(orderTrackingRepository) as T
            }
            modelClass.isAssignableFrom(PromoCodeViewModel::class.java) -> {
                PromoCodeViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(RatingListViewModel::class.java) -> {
                RatingListViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(OrdersListClientViewModel::class.java) -> {
                OrdersListClientViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(OrderDetailsViewModel::class.java) -> {
                OrderDetailsViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(MyOrdersClientArchiveViewModel::class.java) -> {
                MyOrdersClientArchiveViewModel(repositoryRetrofit) as T
            }
            // ViewModelFilter, ProfileViewModel and CourierStatisticsViewModel are
            // also built by ViewModelFactory with the same single argument. Either factory yields
            // the same construction.
            modelClass.isAssignableFrom(ViewModelFilter::class.java) -> {
                ViewModelFilter(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(AutoAssignmentViewModel::class.java) -> {
                AutoAssignmentViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> {
                // ProfileViewModel is an import alias for TalbeNexViewModel.
                ProfileViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(CourierStatisticsViewModel::class.java) -> {
                CourierStatisticsViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(ProfileCustomerViewModel::class.java) -> {
                ProfileCustomerViewModel(repositoryRetrofit) as T
            }
            modelClass.isAssignableFrom(AlleTraOrdersViewModel::class.java) -> {
                AlleTraOrdersViewModel(repositoryRetrofit) as T
            }
            // This is the only branch that uses myOrderCourierDao, which goes in as the second
            // argument.
            modelClass.isAssignableFrom(CourierOrderListViewModel::class.java) -> {
                (CourierOrderListViewModel(repositoryRetrofit, myOrderCourierDao)) as T
            }
            // This is the only consumer of settingsDao, passed after the Retrofit repository.
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                (MainViewModel(repositoryRetrofit, settingsDao)) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
