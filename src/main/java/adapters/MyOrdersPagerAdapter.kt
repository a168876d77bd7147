/*
 * Supplies a ViewPager2 with three fragment pages, building a new fragment whenever the pager asks
 * for a position; FragmentStateAdapter saves and restores each page's state itself.
 */
package adapters

import activeOrders.ActiveOrdersFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.solnobex.MySolnoBexFragment
import com.app.peshkariki.newPesh.main.myOrderClient.MyOrdersClientList.MyOrdersClientFragment

/**
 * Адаптер для вкладок заказов клиента: активные, архив и заказы, где клиент получатель.
 */
class MyOrdersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches of createFragment: any other position throws.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MyOrdersClientFragment()
            1 -> MySolnoBexFragment()
            2 -> ActiveOrdersFragment()
            else -> throw IllegalArgumentException("No fragment expected at position $position")
        }
    }
}
