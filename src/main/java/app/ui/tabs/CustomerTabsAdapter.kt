package app.ui.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.customer.favorite.FavoriteListFragment
import app.ui.BindingFragment
import app.ui.binding.FragmentCustomerListFavoriteBinding
import com.app.peshkariki.Fragment.customerList.blacklist.BlackListFragment

/**
 * Адаптер для ViewPager, содержащего две вкладки:
 *  - "Избранное"
 *  - "Черный список"
 */
class CustomerTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The count must stay in step with the positions handled in createFragment; any position from
     * 2 upward throws.
     */
    override fun getItemCount(): Int = 2

    /**
     * Both tabs are returned as BindingFragment of the favourite-list binding type, so each fragment
     * placed here has to fit that declared type.
     */
    override fun createFragment(position: Int): BindingFragment<FragmentCustomerListFavoriteBinding> {
        return when (position) {
            0 -> FavoriteListFragment()   // Вкладка "Избранное"
            1 -> BlackListFragment()      // Вкладка "Черный список"
            else -> throw IllegalArgumentException("No fragment expected at position $position")
        }
    }

    companion object {
    }
}
