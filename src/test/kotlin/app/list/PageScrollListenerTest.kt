package app.list

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The lists' next-page rule: a page asked for by a scroll may change the list it was asked from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageScrollListenerTest {

    @Test
    fun aPageWhoseAnswerComesAtOnceChangesTheListAfterTheLayoutPass() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The count grows by one for each loaded page, and the adapter reads it live.
        var items = 1
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context).apply {
                // Taller than the screen: one item shows, so the second page is the last asked for.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10_000)
            }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = items
        }
        // A local val takes precedence over the receiver's property inside apply, so this.adapter
        // is the list's and adapter is the local one.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        val pages = mutableListOf<Int>()
        // A one-item first page sets the page size to one, so the end of the list asks for page 2, whose answer is here at once.
        PageScrollListener().attachTo(list) { page ->
            pages += page
            items++
            adapter.notifyDataSetChanged()
        }
        activity.setContentView(list)
        // Runs the layout, the scroll callback and the page's change, which are all queued on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), pages)
        // The list is laid out again with the new page (a change made inside the scroll callback is never laid out).
        assertNotNull(list.findViewHolderForAdapterPosition(0))
    }
}
