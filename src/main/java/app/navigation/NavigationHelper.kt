package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigation from a fragment through the NavController of the host it sits in.
 */
class NavigationHelper private constructor(private val fragment: Fragment) {

    /**
     * Looked up on every use, so by then the fragment must sit in a NavHost, or findNavController
     * throws.
     */
    val navController: NavController get() = fragment.findNavController()

    fun navigate(directions: NavDirections) = navController.navigate(directions)

    fun navigateUp(): Boolean = navController.navigateUp()

    /** Leaves the current screen for the one below it on the back stack. */
    fun navigateBack(): Boolean = navController.popBackStack()

    companion object {
        // Each call makes a new helper, which holds only the fragment.
        fun from(fragment: Fragment) = NavigationHelper(fragment)

        // The other names callers reach the same helper by.
        fun find(fragment: Fragment) = from(fragment)

        fun navController(fragment: Fragment) = from(fragment)

        fun findNavController(fragment: Fragment) = from(fragment)

        fun getNavController(fragment: Fragment) = from(fragment)
    }
}
