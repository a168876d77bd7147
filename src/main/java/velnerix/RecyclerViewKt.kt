/*
 * Adds a lambda form of a RecyclerView scroll listener that forwards each onScrolled call to the
 * callback after the base method runs. Each call registers another listener, and this code removes
 * none.
 */
package velnerix

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setOnScrolledListener(callback: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override
        fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            callback(recyclerView, dx, dy)
        }
    })
}
