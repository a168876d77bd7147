/*
 * Lists ItemX shipment lines with name, quantity, price and weight. When editable, it lets the
 * user pick how many of each line to return with minus and plus buttons. The chosen count is
 * stored on the ItemX itself in returnQuant and kept between 0 and quant. Every change is reported
 * to the ItemActionListener and written straight into the row's text. initializedPositions records
 * which positions have already received their default count.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.app.peshkariki.Model.ItemX
import com.app.peshkariki.R

class ShipmentItemAdapter(
    private var items: List<ItemX>,
    private var editable: Boolean,
    private val onClickPlusMinus: ItemActionListener
) :
    RecyclerView.Adapter<ShipmentItemAdapter.ShipmentItemViewHolder>() {

    /**
     * Holds the positions bound at least once. HashSet.add returns true only on the first bind of
     * a position, which gates the default below.
     */
    private val initializedPositions = HashSet<Int>()


    class ShipmentItemViewHolder(itemLayoutView: View) : RecyclerView.ViewHolder(itemLayoutView) {

        val nameText: TextView = itemLayoutView.findViewById(R.id.textView_name_items)
        val quantityText: TextView = itemLayoutView.findViewById(R.id.textView_quent)
        val priceText: TextView = itemLayoutView.findViewById(R.id.textView_price)
        val weightText: TextView = itemLayoutView.findViewById(R.id.textView_weight_items)

        val itemGroup: Group = itemLayoutView.findViewById(R.id.ll_item)
        val returnQuantText: TextView = itemLayoutView.findViewById(R.id.textView_return_quant)
        val minusButton: Button = itemLayoutView.findViewById(R.id.button_item1)
        val plusButton: Button = itemLayoutView.findViewById(R.id.button_item2)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentItemViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_courier_order_details_shipment,
            parent,
            false,
        )
        return ShipmentItemViewHolder(view)
    }

    /**
     * Suppresses the lint warning for building display text by concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ShipmentItemViewHolder, position: Int) {


        holder.nameText.text = "Товар: " + items[position].name
        holder.quantityText.text = "Кол-во: " + items[position].quant

        if (items[position].price == null)
            holder.priceText.visibility = View.GONE
        else {
            holder.priceText.visibility = View.VISIBLE
            holder.priceText.text = "Цена/ед: " + items[position].price + " руб"
        }
        // A null or empty weight displays as 0 g instead of an empty value.
        if (items[position].weight == null || items[position].weight?.length == 0)
            holder.weightText.text = "Вес: 0 г"
        else
            holder.weightText.text = "Вес: " + items[position].weight + " г"


        // The first bind of a row sets the return quantity to 1 (or 0 when nothing can be returned);
        // later binds keep the count already chosen.
        if (initializedPositions.add(position)) {
            // For example, quant 3 starts at 1 and quant 0 starts at 0, so the starting count
            // never exceeds quant.
            items[position].returnQuant = if (1 <= items[position].quant) 1 else 0
        }

        holder.returnQuantText.text = items[position].returnQuant.toString()

        if (editable) {
            holder.itemGroup.visibility = View.VISIBLE

            // The lambdas capture this bind's position and holder, and they are replaced on each
            // rebind.
            holder.minusButton.setOnClickListener { view -> decrementQuantity(position, holder, view) }
            holder.plusButton.setOnClickListener { view -> incrementQuantity(position, holder, view) }

        } else {
            holder.itemGroup.visibility = View.GONE
        }
    }

    /**
     * Lowers returnQuant by one down to a floor of 0 and reports the new count through
     * onItemClicked. It then updates the text directly without notifying the adapter. At 0 a click
     * does nothing and reports nothing.
     */
    private fun decrementQuantity(position: Int, holder: ShipmentItemViewHolder, view: View) {
        if (items[position].returnQuant > 0) {
            items[position].returnQuant = items[position].returnQuant - 1

            onClickPlusMinus.onItemClicked(
                items[position],
                position,
                items[position].returnQuant
            )

            holder.returnQuantText.text = items[position].returnQuant.toString()

        }
    }

    /**
     * Raises returnQuant up to quant and reports it through onItemLongClicked. For example, with
     * quant 2 and count 1, one click reports 2 and a further click changes and reports nothing.
     */
    private fun incrementQuantity(position: Int, holder: ShipmentItemViewHolder, view: View) {
        if (items[position].returnQuant < items[position].quant) {
            items[position].returnQuant = items[position].returnQuant + 1

            onClickPlusMinus.onItemLongClicked(
                items[position],
                position,
                items[position].returnQuant
            )

            holder.returnQuantText.text = items[position].returnQuant.toString()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
