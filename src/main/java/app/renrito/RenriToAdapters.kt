/*
 * Builds a list-adapter delegate that shows a RatingList as a podium of three rating entries. The
 * first entry is bound into a profile layout, and the next two go into a shared side layout. Both
 * binders fill the place, rating, name, profit and a pluralized order count, and load the photo
 * with Glide. They show and start rotating the VIP indicator only for selected entries.
 */
package app.renrito

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.app.peshkariki.R
import app.ui.binding.CourierInfoBinding
import app.ui.binding.RenriToBestRecyclerBinding
import app.ui.binding.ItemCourierProfileBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.list.Identifiable
import app.list.adapterDelegate
import app.rating.RatingItem
import app.rating.Rating2.RatingList
import app.util.startRotation

fun getBestRatingDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegate<RatingList, Identifiable, RenriToBestRecyclerBinding>(RenriToBestRecyclerBinding::inflate) {
        bind {
            // Items 0 to 2 are read by fixed index, so the list needs at least three entries or an
            // IndexOutOfBoundsException is thrown.
            val ratingItemList = item.ratingItems
            binding.firstPlace.bindFirstPlace(
                context,
                ratingItemList[0]
            )
            binding.secondPlace.bindSidePlace(
                context,
                ratingItemList[1]
            )
            binding.thirdPlace.bindSidePlace(
                context,
                ratingItemList[2]
            )
        }
    }
}

private fun ItemCourierProfileBinding.bindFirstPlace(
    context: Context,
    ratingItemSet: RatingItem
) {
    // The place shown is one-based: ratingItemId 0 is displayed as 1.
    renriToPlace.text = (ratingItemSet.ratingItemId + 1).toString()
    rating.text = ratingItemSet.position.toString()
    name.text = ratingItemSet.name
    profit.text = context.getString(
        R.string.rubles,
        ratingItemSet.ratingValue.toString()
    )
    // votes is passed twice, once to choose the plural form and once as the format argument, so 1
    // and 5 orders get different wording.
    orderCount.text = context.resources.getQuantityString(
        R.plurals.plurals_orders,
        ratingItemSet.votes, ratingItemSet.votes
    )
    vipIndicator.visibility = when {
        ratingItemSet.selected == true -> View.VISIBLE
        else -> View.GONE
    }
    // getDimension already returns pixels, so the size is set in PX units; passing it as SP would
    // scale it a second time.
    renriToPlace.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimension(R.dimen.text_size_32)
    )
    Glide.with(root)
        .load(ratingItemSet.photo)
        .into(courierPhoto)
    if (ratingItemSet.selected == true) {
        startRotation(vipIndicator)
    }
}

private fun CourierInfoBinding.bindSidePlace(
    context: Context,
    ratingItemSet: RatingItem
) {
    renriToPlace.text = (ratingItemSet.ratingItemId + 1).toString()
    rating.text = ratingItemSet.position.toString()
    name.text = ratingItemSet.name
    profit.text = context.getString(
        R.string.rubles,
        ratingItemSet.ratingValue.toString()
    )
    orderCount.text = context.resources.getQuantityString(
        R.plurals.plurals_orders,
        ratingItemSet.votes, ratingItemSet.votes
    )
    photoVipIndicator.visibility = when {
        ratingItemSet.selected -> View.VISIBLE
        else -> View.GONE
    }
    renriToPlace.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimension(R.dimen.text_size_32)
    )
    Glide.with(root)
        .load(ratingItemSet.photo)
        .into(courierPhoto)
    if (ratingItemSet.selected) {
        startRotation(photoVipIndicator)
    }
}
