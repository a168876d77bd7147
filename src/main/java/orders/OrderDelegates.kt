/*
 * Builds the RecyclerView delegates for courier order cards. The outer delegate binds a
 * FullOrderItem into ListMyOrdersBinding and hosts a nested list of dots, driven by a
 * DelegatingDiffAdapter over the dots delegate. Each bind fills the text fields and resets the
 * icon and comment sections to GONE. bindServicesLabel and bindIconVisibility then decide again
 * what to show, so a recycled card never keeps the previous order's sections. Taps on the icon row
 * pass the item's icon keys to the caller's callback.
 */
package orders

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.courier.archive.ArchiveItem.ArchiveDotItem
import app.courier.archive.ArchiveItem.FullOrderItem
import app.list.DelegatingDiffAdapter
import app.list.Identifiable
import app.list.LayoutInflaterFromParent
import com.app.peshkariki.CustomLinearLayoutManager
import app.ui.binding.ListDotsBinding
import app.ui.binding.ListMyOrdersBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The dots adapter is created once per view holder, outside bind, and reused for each order bound
 * to it through setItems.
 */
fun createOrdersDelegate(infoIconsClick: (List<String>) -> Unit): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<FullOrderItem, Identifiable, ListMyOrdersBinding>(
        { layoutInflater, parent ->
            ListMyOrdersBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },
        { item, _, _ ->
            item is FullOrderItem
        },
        block = {
            val dotsAdapter = DelegatingDiffAdapter(
                createDotsDelegate()
            )
            binding.recyclerDots.adapter = dotsAdapter
            binding.recyclerDots.layoutManager = CustomLinearLayoutManager(context)

            bind {
                // Prefixes the id with the numero sign, so id 512 shows as "№512".
                binding.orderId.text = "\u2116" + item.id
                binding.orderStatus.text = item.statusString

                // Price and weight section
                binding.paymentAmount.text = item.paymentAmount
                // paymentCurrency is used as a drawable resource id, not as text.
                binding.paymentCurrency.setImageResource(item.paymentCurrency)
                binding.totalWeight.text = item.totalWeight

                // Icons section
                binding.llImageOrder.visibility = GONE

                binding.orderCommentLayout.visibility = GONE

                // Delegation of adding dots
                dotsAdapter.setItems(item.dots)

                // View services
                bindServicesLabel(binding, item)

                // View icons
                bindIconVisibility(
                    binding,
                    item,
                    infoIconsClick
                )
            }
        },
        layoutInflater = LayoutInflaterFromParent
    )
}

/**
 * Binds each ArchiveDotItem in a card's nested list to its address, time, date and optional metro
 * markers.
 */
private fun createDotsDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<ArchiveDotItem, Identifiable, ListDotsBinding>(
        { layoutInflater, parent ->
            ListDotsBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is ArchiveDotItem
        },
        block = {
            bind {
                val dot: ArchiveDotItem = item
                // Every view here gets a visibility on each bind. The two color strips need both
                // metro and nextMetroColor, while the label and icon need only metro. Hidden views
                // keep stale colors and text, but those views are not shown.
                binding.metroColorOne.visibility = if ((dot.metro != null) && ((dot.nextMetroColor != null))) View.VISIBLE else View.GONE
                binding.metroColorTwo.visibility = if ((dot.metro != null) && ((dot.nextMetroColor != null))) View.VISIBLE else View.GONE
                binding.textViewMetro.visibility = if (dot.metro != null) View.VISIBLE else View.GONE
                binding.metroInputs.visibility = if (dot.metro != null) View.VISIBLE else View.GONE
                if (dot.metro != null) {
                    binding.textViewMetro.text = dot.metro?.shortName
                    binding.textViewMetro.setTypeface(null, Typeface.BOLD)
                    // Color.parseColor accepts strings such as "#RRGGBB" and throws for an
                    // unparsable one, so a bad metro color fails the bind.
                    binding.metroInputs.setColorFilter(Color.parseColor(dot.metro?.color))
                    if (dot.nextMetroColor != null) {
                        binding.metroColorOne.setColorFilter(Color.parseColor(dot.metro?.color))
                        // nextMetroColor is applied as a color int directly, while metro.color is
                        // parsed from a string.
                        binding.metroColorTwo.setColorFilter(dot.nextMetroColor ?: 0)
                    }
                }
                binding.addressText.text = dot.address
                binding.timeText.text = dot.time
                binding.dateText.text = dot.date
            }
        },
        layoutInflater = LayoutInflaterFromParent
    )
}

/**
 * Joins the names of services whose hideFromCouriers is 0 with ", ". For example, A(0), B(1), C(0)
 * gives "A, C". An empty list, or one where every service is hidden, hides the section.
 */
private fun bindServicesLabel(binding: ListMyOrdersBinding, item: FullOrderItem){
    val services = item.services
    if (services.isNotEmpty()) {
        var titles = ""
        services.forEach {
            if (it.hideFromCouriers == 0) {
                // The separator goes only before the second and later names, so the text never
                // starts or ends with a comma.
                if (titles != "") {
                    titles += ", "
                }
                titles += it.name
            }
        }

        if (titles != "") {
            binding.orderCommentLayout.visibility = VISIBLE
            binding.courierOrderComment.text = titles
        } else {
            binding.orderCommentLayout.visibility = GONE
        }
    } else {
        binding.orderCommentLayout.visibility = GONE
    }
}

/**
 * Each known key in icons toggles exactly one image, and an unknown key shows the row without any
 * image. For example, ["auto", "expired"] makes the row visible, shows the car and fire images,
 * and hides the rest.
 */
private fun bindIconVisibility(
    binding: ListMyOrdersBinding,
    item: FullOrderItem,
    infoIconsClick: (List<String>) -> Unit
) {
    val icons = item.icons
    if (icons.isEmpty()) {
        binding.llImageOrder.visibility = GONE
    } else {
        binding.llImageOrder.visibility = VISIBLE


        binding.imageViewCar.visibility = if (icons.contains("auto")) {
            VISIBLE
        } else {
            GONE
        }

        binding.imageViewRocket.visibility = if (icons.contains("finish_code")) {
            VISIBLE
        } else {
            GONE
        }

        binding.imageViewCard.visibility = if (icons.contains("clearing")) {
            VISIBLE
        } else {
            GONE
        }

        binding.extraRating.visibility = if (icons.contains("high_priority")) {
            VISIBLE
        } else {
            GONE
        }

        binding.imageViewRoute.visibility = if (icons.contains("on_route_list")) {
            VISIBLE
        } else {
            GONE
        }

        binding.imageViewUser.visibility = if (icons.contains("favorite_list")) {
            VISIBLE
        } else {
            GONE
        }

        binding.imageViewMoney.visibility = if (icons.contains("with_buyout")) {
            VISIBLE
        } else {
            GONE
        }

        binding.imageViewTalbeNex.visibility = if ((icons.contains("self_employed"))) {
            VISIBLE
        } else {
            GONE
        }

        binding.fire.visibility = if ((icons.contains("expired"))) {
            VISIBLE
        } else {
            GONE
        }
    }

    // The listener is set even when the row is hidden. It is replaced on every bind, so a tap
    // reports the current item's full icon list.
    binding.llImageOrder.setOnClickListener {
        infoIconsClick.invoke(icons)
    }
}
