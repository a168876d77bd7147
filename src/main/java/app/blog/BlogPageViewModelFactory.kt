/*
 * Builds BlogPageViewModel with no arguments and throws for any other class; isAssignableFrom also
 * matches a request for a supertype, such as ViewModel itself.
 */
package app.blog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BlogPageViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            modelClass.isAssignableFrom(BlogPageViewModel::class.java) -> return BlogPageViewModel() as T
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
