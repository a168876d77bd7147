/*
 * Builds a list-adapter delegate that shows one RatingSingle row with the same fields as the
 * podium entries: name, pluralized order count, rating, place, profit and photo. The VIP indicator
 * is shown and rotated only when the item is selected. The place is ratingItemId plus four, so id
 * 0 shows as place 4.
 */
package app.renrito

import android.view.View
import com.app.peshkariki.R
import app.ui.binding.RenriToBinding2
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.Identifiable
import app.list.adapterDelegate
import app.rating.Rating2.RatingSingle
import app.util.startRotation

fun getItemRatingDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegate<RatingSingle, Identifiable, RenriToBinding2>(RenriToBinding2::inflate) {
        bind {
            val ratingItemSet = item.ratingItem
            binding.name.text = ratingItemSet.name
            // votes both picks the plural form and fills in its number.
            binding.orderCount.text = context.resources.getQuantityString(
                R.plurals.plurals_orders,
                ratingItemSet.votes, ratingItemSet.votes
            )
            binding.rating.text = ratingItemSet.position.toString()
            // Single rows continue after the three top places
            binding.renriToPlace.text = (ratingItemSet.ratingItemId + 4).toString()
            binding.vipIndicator.visibility = when {
                ratingItemSet.selected == true -> View.VISIBLE
                else -> View.GONE
            }
            binding.profit.text = context.getString(
                R.string.rubles,
                ratingItemSet.ratingValue.toString()
            )
            // The request is tied to the row's root view, so Glide follows that view's lifecycle.
            Glide.with(binding.root)
                .load(ratingItemSet.photo)
                .into(binding.courierPhoto)

            if (ratingItemSet.selected == true) {
                startRotation(binding.vipIndicator)
            }
        }
    }
}
