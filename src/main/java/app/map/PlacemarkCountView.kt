/*
 * A horizontal LinearLayout that inflates the cluster layout into itself and shows a count as
 * text. Callers set the count through setTextCount.
 */
package app.map

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.MapClusterViewBinding
import com.app.peshkariki.R

class PlacemarkCountView(context: Context) : LinearLayout(context) {
    private val binding: MapClusterViewBinding

    private fun showCount(pinsInCluster: String) {
        binding.pinsCountText.text = pinsInCluster
    }

    fun setTextCount(placemarkCount: String) {
        showCount(placemarkCount)
    }

    init {
       // Passing this as the parent attaches the inflated views to this layout. binding is
       // assigned before the constructor returns, so setTextCount can never run before it exists.
       binding = MapClusterViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        setBackgroundResource(R.drawable.background_cluster_view)
    }
}
