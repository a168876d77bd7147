/*
 * Provides the single navigation action from the blog page to the start screen as a ready
 * NavDirections object.
 */
package com.app.peshkariki.Fragment.blogPage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.peshkariki.R

class BlogPageDirections {
    companion object {
        fun toStartScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_blogPageFragment_to_startScreenFragment)
    }
}
