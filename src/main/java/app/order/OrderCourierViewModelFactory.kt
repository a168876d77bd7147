/*
 * Factory that builds OrderCourierFragmentViewModel from the RepositoryRetrofit and the two DAOs
 * given at construction. ViewModelProvider calls create, so the view model receives its data
 * sources from outside rather than building them.
 */
package app.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.InstructionOrderDao
import app.dao.MyOrderCourierDao
import app.repository.RepositoryRetrofit
import com.app.peshkariki.Fragment.ordercourierfragment.OrderCourierFragmentViewModel

class OrderCourierViewModelFactory(
    private val repository: RepositoryRetrofit,
    private val myOrderCourierDao: MyOrderCourierDao,
    private val instructionOrderDao: InstructionOrderDao
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts OrderCourierFragmentViewModel or any supertype of it. Every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(OrderCourierFragmentViewModel::class.java)) {
            // Every view model this factory creates shares the same three dependency instances.
            return OrderCourierFragmentViewModel(repository, myOrderCourierDao, instructionOrderDao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
