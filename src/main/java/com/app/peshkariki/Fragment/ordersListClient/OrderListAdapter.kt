/*
 * Shows orders as rows of a RecyclerView list. The ListAdapter compares each submitted list of
 * OrderX with OrderDiffCallback and fills each reused holder through bind. Bind sets the header,
 * the blocks for open or closed orders, the earnings text, the card color, the nested dot and tag
 * lists, the services line and the backgrounds. Every tap goes to the OrderActionListener passed
 * to the constructor. Holders are reused, so bind resets each view state it can change.
 */
package com.app.peshkariki.Fragment.ordersListClient

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.orders.DotAdapter
import app.orders.OrderActionListener
import app.orders.OrderDiffCallback
import app.orders.TagAdapter
import app.ui.binding.OrderItemBinding
import app.util.TextFormatter
import com.app.peshkariki.Model.OrderX
import com.app.peshkariki.Model.Services
import java.time.ZonedDateTime as DateTimeParser
import java.time.ZoneId as TimeZoneId
import java.time.format.DateTimeFormatter as DateFormatters

/**
 * clearEarningsEnabled chooses which earnings field is shown, and listener receives every click
 * from rows, dots and tags.
 */
class OrderListAdapter(
    private val clearEarningsEnabled: Boolean,
    private val listener: OrderActionListener
) : ListAdapter<OrderX, OrderListAdapter.OrderViewHolder>(OrderDiffCallback()) {

    inner class OrderViewHolder(private val binding: OrderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These are read once, when the holder is created and before any bind, so they hold the
         * layout's own backgrounds for bind to restore.
         */
        private val defaultRootBackground = binding.clRoot.background
        private val defaultCommentBackground = binding.orderCommentLayout.background
        private val defaultRvBackground = binding.llRv.background

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(item: OrderX) = with(binding) {
            // Visibility is set on both branches, so a reused row never keeps a header from an
            // earlier order.
            if (item.isHeaderShow) {
                tvHeader.visibility = View.VISIBLE
                bindGroupHeader(item.group, tvHeader)
            } else {
                tvHeader.visibility = View.GONE
            }

            // 1. Определяем, открыт заказ или закрыт
            if (item.isOpen) {
                // Если заказ открыт — гарантируем видимость блока и кнопки
                llBtns.visibility = View.VISIBLE

                if (item.type == 0) {
                    tvComment.text = "Груз: ${item.comment}"
                    commentLayout.visibility = View.VISIBLE
                } else {
                    tvComment.text = "Работа: ${item.comment}"
                    commentLayout.visibility = View.VISIBLE
                }

                val hasDotWithoutMetro = item.dots.any { it.metro.shortName.isNullOrEmpty() }
                // The icon is hidden either way. It is GONE, which frees its space, when any dot
                // has a null or empty metro short name, and INVISIBLE, which keeps its space,
                // otherwise.
                commentIcon.visibility = if (hasDotWithoutMetro) View.GONE else View.INVISIBLE

            } else {
                // Если заказ ЗАКРЫТ — принудительно скрываем оба этих блока
                commentLayout.visibility = View.GONE
                llBtns.visibility = View.GONE
            }

            // When item.icons is not null this is the same list object, so the sort below reorders
            // the order's own list, and the tag adapter later receives that sorted list.
            val icons = item.icons ?: arrayListOf()

            // 2. Сортировка (чтобы self_employed был первым)
            if (icons.size > 1) {
                // The comparator gives a negative value when the first tag is "self_employed" and
                // the second is not, because false sorts before true. For example, [a,
                // self_employed, b] becomes [self_employed, a, b], and the sort is stable, so the
                // other tags keep their order.
                icons.sortWith { oldItem, newItem ->
                    val o = newItem == "self_employed"
                    val n = oldItem == "self_employed"
                    compareValues(o, n)
                }
            }

            val currencySuffix = when (item.paymentType) {
                "rub" -> " ₽"
                "bonus" -> " ₿"
                else -> ""
            }

            // Clear earnings are shown only when the adapter flag is on and the order has no
            // "clearing" tag. For example, with the flag on and tags [clearing], courierEarnings
            // is shown.
            val isClearing = icons?.contains("clearing") == true
            val cost =
                if (clearEarningsEnabled && !isClearing) "${item.courierClearEarnings} $currencySuffix"
                else "${item.courierEarnings} $currencySuffix"

            tvPayment.text = cost
            tvWeight.text = TextFormatter.formatWeight(item.weight)

            tvBtn.text = "Взять заказ № ${item.id}"
            tvBtn.setOnClickListener { listener.onTakeClick(item) }
            btnMap.setOnClickListener { listener.onNavigateClick(item) }

            // The first match wins: a nearest order is white even if it is expired or high
            // priority, either of those tags gives red, and anything else gets elevated_primary.
            val color = when {
                item.isNearesOrder -> {
                    ContextCompat.getColor(
                        binding.root.context,
                        com.app.peshkariki.R.color.card_view_white
                    )
                }

                icons.any { it == "expired" || it == "high_priority" } -> {
                    ContextCompat.getColor(
                        binding.root.context,
                        com.app.peshkariki.R.color.card_view_red
                    )
                }

                else -> {
                    ContextCompat.getColor(
                        binding.root.context,
                        com.app.peshkariki.R.color.elevated_primary
                    )
                }
            }

            binding.cardView.setCardBackgroundColor(color)

            // A new dot adapter and layout manager are made on every bind, tied to this order and
            // the listener.
            val dotAdapter = DotAdapter(item, listener)
            rv.adapter = dotAdapter
            rv.layoutManager = LinearLayoutManager(itemView.context)
            dotAdapter.submitList(item.dots)
            // Установка данных в адаптер
            val iconAdapter = TagAdapter  {listener.onIconsClick(item)}
            rvIcons.adapter = iconAdapter
            rvIcons.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            iconAdapter.submitList(item.icons)

            // This must run before the services loop, which may replace these backgrounds. Without
            // it a reused row would keep the highlight of a previous order.
            binding.clRoot.background = defaultRootBackground
            binding.orderCommentLayout.background = defaultCommentBackground
            binding.llRv.background = defaultRvBackground

            val services: MutableList<Services> = item.services?.toMutableList() ?: mutableListOf()

            if(services.isNotEmpty()){

                var info = ""
                // Only services with hideFromCouriers equal to 0 are listed, but the id 39
                // highlight applies whether or not the service is hidden.
                for (service in services){
                    if (service.hideFromCouriers == 0) {
                        info += service.name + ", "
                    }
                    // Service 39 swaps three backgrounds; they are restored to the layout
                    // defaults at the start of every bind.
                    if(service.id ==  39){
                        binding.clRoot.setBackgroundResource(com.app.peshkariki.R.drawable.item_hover_active)
                        binding.orderCommentLayout.setBackgroundResource(com.app.peshkariki.R.drawable.item_hover_active)
                        binding.llRv.setBackgroundResource(com.app.peshkariki.R.drawable.item_hover_active)
                    }
                }

                // trim drops the trailing space, and the next step drops the trailing comma. For
                // example, names A and B give "A, B, ", then "A, B,", then "A, B".
                info = info.trim()

                // orderCommentLayout is shown only when at least one visible service name exists,
                // and all three paths set its visibility.
                if(info.length > 0){
                    val lastChar = info.last().toString()
                    if (lastChar == ",") {
                        info = info.subSequence(0, info.length - 1).toString()
                    }
                    binding.tvInfo.text = info


                    binding.orderCommentLayout.visibility = View.VISIBLE

                }else{
                    binding.orderCommentLayout.visibility = View.GONE

                }
            }else{
                binding.orderCommentLayout.visibility = View.GONE

            }

            // A tap anywhere else on the row reports the order through onActionClick.
            itemView.setOnClickListener {
                listener.onActionClick(item)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindGroupHeader(group: String?, headerText: TextView) {
        when (group) {
            "today" -> {
                val now = DateTimeParser.now(TimeZoneId.of("+03:00"))
                val label = "Сегодня - ${now.format(DateFormatters.ofPattern("dd.MM.yy"))}"

                val spannableTitle = SpannableString(label)
                // The span ends at the length of the leading word, so only the word is bold and
                // the date after " - " stays plain. Changing the word needs a new end index, 7
                // here for "Сегодня".
                spannableTitle.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                headerText.text = spannableTitle
            }

            "tomorrow" -> {
                val tomorrow = DateTimeParser.now(TimeZoneId.of("+03:00")).plusDays(1)
                val label =
                    "Завтра - ${tomorrow.format(DateFormatters.ofPattern("dd.MM.yy"))}"

                val spannableTitle = SpannableString(label)
                spannableTitle.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                headerText.text = spannableTitle
            }

            "dayAfterTomorrow" -> {
                val dayAfterTomorrow = DateTimeParser.now(TimeZoneId.of("+03:00")).plusDays(2)
                val label =
                    "Послезавтра - ${dayAfterTomorrow.format(DateFormatters.ofPattern("dd.MM.yy"))}"

                val spannableTitle = SpannableString(label)
                spannableTitle.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    11,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                headerText.text = spannableTitle
            }

            "highPriority" -> {
                // The end index 17 covers both words of the label, the space included.
                headerText.text = "Высокий приоритет".run {
                    SpannableString(this).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            17,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            else -> {
                headerText.text = "Остальные".run {
                    SpannableString(this).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            9,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding = OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }


}
