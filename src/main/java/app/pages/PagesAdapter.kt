/*
 * Supplies two pager pages, OrdersFragment at position 0 and AlleTraOrdersFragment at position 1,
 * both typed as BindingFragment.
 */
package app.pages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewbinding.ViewBinding
import app.alletra.AlleTraOrdersFragment
import velnerix.OrdersFragment
import app.ui.BindingFragment

class PagesAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private companion object {}

    /**
     * This count must match the branches in createFragment, which throws for any other position.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): BindingFragment<out ViewBinding> =
        when (position) {
            0 -> OrdersFragment()
            1 -> AlleTraOrdersFragment()
            else -> throw IllegalArgumentException("No fragment expected at position $position")
        }
}
