package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageScrollListener {

    /**
     * Set while a page request is in flight and cleared once the item count moves to another page.
     */
    private var loading = false
    private var visibleThreshold = 0
    var currentPage = 1

    fun attachTo(recyclerView: RecyclerView, getNewPage: (currentPage: Int) -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The first non-zero item count becomes the page size, for example 20 items loaded
                // means pages of 20.
                if (visibleThreshold == 0) {
                    visibleThreshold = recyclerView.layoutManager?.itemCount ?: 0

                }
                // If the list shrinks below the stored page size, the page size shrinks to the new
                // count.
                if (visibleThreshold > (recyclerView.layoutManager?.itemCount ?: 0)) {
                    visibleThreshold = recyclerView.layoutManager?.itemCount ?: 0
                }

                if (visibleThreshold == 0) return

                val itemsTotalCount = recyclerView.layoutManager?.itemCount ?: 1
                // With a page size of 20, 40 items gives page 40 / 20 + 1 = 3.
                val currentPage: Int = ((recyclerView.layoutManager?.itemCount ?: 0) / visibleThreshold) + 1

                if (currentPage != this@PageScrollListener.currentPage && loading) {
                    loading = false
                }
                // Loading is tried only when the count is a whole number of pages; a short last
                // page stops further loads.
                if (itemsTotalCount % visibleThreshold == 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val visibleItemCount = layoutManager.childCount + layoutManager.findFirstVisibleItemPosition()
                    // childCount plus findFirstVisibleItemPosition() is compared with the item count to detect the end of the list
                    // before the next page is requested.
                    if (visibleItemCount >= totalItemCount) {
                        if (!loading) {
                            this@PageScrollListener.currentPage = currentPage
                            loading = true
                            // Requested after the layout pass that scrolled, since an answer that
                            // comes at once may not change the list inside this callback.
                            recyclerView.post { getNewPage(currentPage) }
                        }
                    }
                }
            }
        })
    }
}
