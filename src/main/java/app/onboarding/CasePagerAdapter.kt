/*
 * Feeds onboarding pages to a ViewPager2, choosing promo pages for pageType "2" and GPS check
 * pages for any other value.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CasePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val pageType: String) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return if (pageType == "2") {
            PromoPageFragment.newInstance(position)
        } else {
            GpsCheckPageFragment.newInstance(position)
        }
    }

    override fun getItemCount(): Int {
        // pageType "1" gives two pages and every other value gives three, e.g. "2" shows promo
        // positions 0, 1 and 2.
        return if (pageType == "1") 2 else 3
    }
}
