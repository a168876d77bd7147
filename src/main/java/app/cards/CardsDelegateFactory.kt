/*
 * Builds the RecyclerView AdapterDelegate that shows CardItem.Card entries from a
 * List<Identifiable> with the ItemChoosenCardElementClientBinding layout. The factory connects
 * three pieces: the inflater object creates the binding, the type check accepts only CardItem.Card
 * items, and the bind object registers a callback that the holder runs each time a card is bound.
 * That callback sets the label, icon visibility, image and tint from the bound item alone, so
 * every recycled row is fully reset.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import app.bankcards2.CardItem
import app.list.Identifiable
import app.ui.binding.ItemChoosenCardElementClientBinding
import app.ui.extensions.getColorStateList
import com.app.peshkariki.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

public object CardsDelegateFactory {
  @JvmStatic
  public fun createCardsDelegate(): AdapterDelegate<List<Identifiable>> = adapterDelegateViewBinding<
      CardItem.Card, Identifiable, ItemChoosenCardElementClientBinding>(
    { layoutInflater, viewGroup ->
      CardBindingInflater.inflate(layoutInflater, viewGroup, false)},
    { item, _, _ -> item is CardItem.Card },
    block = {
      CardBindingAction.bind(binding, this)
    },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
  )

  private object CardBindingInflater {
    public fun inflate(
      layoutInflater: LayoutInflater,
      viewGroup: ViewGroup,
      attachToParent: Boolean
    ): ItemChoosenCardElementClientBinding  =
        ItemChoosenCardElementClientBinding.inflate(layoutInflater, viewGroup, attachToParent)
  }

  private object CardBindingAction {
    public fun bind(binding: ItemChoosenCardElementClientBinding,
                    holder: AdapterDelegateViewBindingViewHolder<CardItem.Card, ItemChoosenCardElementClientBinding>): Unit {
      holder.bind {
        holder.item.run {
          // Clear any tint left over from a previously bound card
          ImageViewCompat.setImageTintList(binding.iconImageView, null)
          // A card whose brand is "Самозанятый" shows the brand as its label and hides the icon.
          // Any other card shows its name, or "Карта" when the name is empty.
          if (brand == "Самозанятый")
          {
            binding.cardTextView.text = brand
            binding.iconImageView.visibility = View.GONE
          }
          else {
            binding.cardTextView.text = if (name  != "") name   else  "Карта"
            binding.iconImageView.visibility = View.VISIBLE
          }


          // Brand matching is exact and case-sensitive, so "visa" falls through to the else
          // branch. The "Самозанятый" branch sets nothing because its icon is already hidden.
          when (brand) {
            "Самозанятый"  -> {
                 }

              "MIR" -> {
                binding.iconImageView.setImageResource(R.drawable.ic_mir)
                }

                "Visa" -> {
                  binding.iconImageView.setImageResource(R.drawable.ic_visa)
                  }


                  "MasterCard" -> {
                    binding.iconImageView.setImageResource(R.drawable.ic_mastercard)
                    }

                    else -> {
                      // An unknown brand, such as "Amex", gets the generic payment icon tinted
                      // gray. This is the only branch that tints, which is why the tint is cleared
                      // before the branches run.
                      binding.iconImageView.setImageResource(R.drawable.ic_payment)
                      ImageViewCompat.setImageTintList(binding.iconImageView,
                          binding.iconImageView.context.getColorStateList(R.color.gray))

                    }


        }

        }
      }
    }
  }
}
