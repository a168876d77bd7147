package app.deposits

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.deposit.bonus.DepositFragment
import app.deposit.rubles.RublesFragment

class DepositsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {}

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            // Page order is fixed: position 0 shows RublesFragment, position 1
            // DepositFragment, and the count of 2 must match.
            0 -> RublesFragment()
            1 -> DepositFragment()
            else -> throw IllegalArgumentException("No fragment expected at position $position")
        }
}
