/*
 * Turns a BuildingOrder into a flat map of form fields with nested bracket keys: order[Order][...]
 * for order-level values, order[Dots][i][...] for each point and order[Dots][i][items][j][...] for
 * each item at that point. buildOrderParams writes the order fields and then merges buildDotParams
 * for each dot, which in turn merges buildItemParams for each item. The indices in the keys keep
 * entries from different dots and items apart. Null optional values are left out, most optional
 * strings are also left out when blank, and booleans become "1" or "0".
 */
package app.util

import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemProduct
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrder
import com.app.peshkariki.Fragment.ordercreation.entities.remote.BuildingOrderDot
import com.app.peshkariki.Fragment.ordercreation.entities.toApiInteger

internal object OrderRequestBuilder {

    fun BuildingOrder.buildOrderParams(): HashMap<String, String> {
        // linkedMapOf returns a LinkedHashMap, which is a HashMap, so it satisfies the declared
        // return type. Fields keep their insertion order: order fields first, then each dot
        // followed by its items.
        val params = linkedMapOf<String, String>()
        orderId?.also { params["order[orderId]"] = it.toString() }
        paymentMethodId?.also { paymentMethodId ->
            params["order[Order][type_pay]"] = paymentMethodId.toString()
        }
        params["order[Order][type_delivery]"] = monetaryOperation.toApiInteger().toString()
        userId?.also { userId ->
            params["order[Order][user]"] = userId.toString()
        }
        favoriteCouriers?.also { favoriteCouriers ->
            if (favoriteCouriers.isNotEmpty()) {
                // For ids 5 and 9 this yields the single string ["5","9"], with the separator,
                // prefix and postfix quoting each element.
                val favCouriersString = favoriteCouriers.joinToString(
                    separator = "\",\"",
                    prefix = "[\"",
                    postfix = "\"]"
                )
                params["order[Order][favorite_couriers]"] = favCouriersString
            }
        }
        params["order[Order][favorite_enable]"] = isFavouriteCouriersEnabled.toFlag()
        // The flag is inverted: an unregistered order sends "1" and a registered one sends "0".
        params["order[Order][formVersion]"] = isRegistered.not().toFlag()
        params["order[Order][type]"] = type.toString()
        eWalletType?.also {
            params["order[Order][ewalletType]"] = it.value.toString()
        }
        eWallet?.takeIf { it.isNotBlank() }?.also {
            params["order[Order][ewallet]"] = it
        }
        shopName?.takeIf { it.isNotBlank() }?.also {
            params["order[Order][shop_name]"] = it
        }
        shopInnerId?.takeIf { it.isNotBlank() }?.also {
            params["order[Order][shop_inner_id]"] = it
        }
        promotionCode?.takeIf { it.isNotBlank() }?.also {
            params["order[Order][promo_code]"] = it
        }
        params["order[Order][courier_addition]"] = courierAddition.toString()
        services?.takeIf { it.isNotEmpty() }?.also {
            // Each service gets its own indexed key holding its id. For example, two services give
            // servicesArray[0] and servicesArray[1].
            for ((position, service) in it.withIndex()) {
                params["order[Order][servicesArray][$position]"] = service.id.toString()
            }
        }
        templateId?.also { params["order[Order][template_id]"] = it.toString() }
        bankCardId?.also { params["order[Order][bank_card_id]"] = it.toString() }
        bankCardType?.takeIf { it.isNotBlank() }?.also {
            params["order[Order][bank_card_type]"] = it
        }
        params["order[Order][id_type_auto]"] = deliveryMethodId.toString()
        for ((position, dot) in dots.withIndex()) {
            params.putAll(buildDotParams(dot, position))
        }
        return params
    }

    private fun buildDotParams(dot: BuildingOrderDot, position: Int): HashMap<String, String> {
        val params = linkedMapOf<String, String>()
        dot.currentId?.also { currentId ->
            params["order[Dots][$position][current_id]"] = currentId.toInt().toString()
        }
        params["order[Dots][$position][cash]"] = dot.cash.toFlag()
        // Within the address, only non-blank strings are sent, while lat and lon are sent whenever
        // they are non-null.
        dot.address?.also { address ->
            if (address.cityId != null) {
                if (!address.cityId!!.isBlank()) {
                    params["order[Dots][$position][city_id]"] = address.cityId!!
                }
            }
            if (address.city != null) {
                if (!address.city!!.isBlank()) {
                    params["order[Dots][$position][address_city]"] = address.city!!
                }
            }
            if (address.street != null) {
                if (!address.street!!.isBlank()) {
                    params["order[Dots][$position][address_street]"] = address.street!!
                }
            }
            if (address.building != null) {
                if (!address.building!!.isBlank()) {
                    params["order[Dots][$position][address_building]"] = address.building!!
                }
            }
            if (address.apartments != null) {
                if (!address.apartments!!.isBlank()) {
                    params["order[Dots][$position][address_apartments]"] = address.apartments!!
                }
            }
            if (address.lat != null) {
                params["order[Dots][$position][lat]"] = address.lat!!.toDouble().toString()
            }
            if (address.lon != null) {
                params["order[Dots][$position][lng]"] = address.lon!!.toDouble().toString()
            }
        }
        // Without a known city the server expects the default city id
        if (dot.address?.cityId == null) {
            // Only a null cityId, or no address at all, gets the default "1". A blank non-null
            // cityId leaves city_id out entirely.
            params["order[Dots][$position][city_id]"] = "1"
        }
        if (!dot.phone.isNullOrBlank()) {
            params["order[Dots][$position][phone]"] = dot.phone!!.formatPhone()
        }
        // A blank or missing name falls back to a fixed label. Position 0 gets "Отправитель", and
        // any other position gets "Получатель" plus its index, for example "Получатель 2".
        params["order[Dots][$position][name]"] = if (dot.name.isNullOrBlank()) {
            if (position == 0) "Отправитель" else "Получатель $position"
        } else {
            dot.name!!
        }
        dot.dateFrom?.also { dateFrom ->
            params["order[Dots][$position][dateFrom]"] = AppLocale.dateFormat.format(dateFrom)
        }
        // Unlike the other strings, the comment is sent even when blank, under the target key.
        dot.comment?.also { comment ->
            params["order[Dots][$position][target]"] = comment
        }
        dot.dateTo?.also { dateTo ->
            params["order[Dots][$position][dateTo]"] = AppLocale.dateFormat.format(dateTo)
        }
        params["order[Dots][$position][payment_dot]"] = dot.paymentDot.toFlag()
        dot.shopDelivery?.also { shopDelivery ->
            params["order[Dots][$position][shop_delivery]"] = shopDelivery.toInt().toString()
        }
        // Item indices restart at 0 for every dot, and the dot position in the key keeps them
        // apart.
        for ((itemPosition, orderItem) in dot.items.withIndex()) {
            params.putAll(buildItemParams(orderItem, dotPosition = position, itemPosition = itemPosition))
        }
        return params
    }

    private fun buildItemParams(
        item: OrderItemProduct,
        dotPosition: Int,
        itemPosition: Int
    ): HashMap<String, String> {
        val params = linkedMapOf<String, String>()
        // The name is skipped when blank, and weight and price are skipped when their value is
        // null; quant is always sent.
        item.name.value?.also { name ->
            if (name.isNotBlank()) {
                params["order[Dots][$dotPosition][items][$itemPosition][name]"] = name
            }
        }
        item.weight.value?.also { weight ->
            params["order[Dots][$dotPosition][items][$itemPosition][weight]"] = weight.toString()
        }
        params["order[Dots][$dotPosition][items][$itemPosition][quant]"] = item.count.toString()
        item.price.value?.also { price ->
            params["order[Dots][$dotPosition][items][$itemPosition][price]"] = price.toString()
        }
        return params
    }

    // Formats a 12+ character phone number as +7(XXX)XXX-XX-XX style
    private fun String.formatPhone(): String {
        // Shorter input is returned unchanged, so the inserts below never run past the end.
        if (length < 12)
            return this
        // Each insert offset counts the characters already added. "+79161234567" becomes
        // "+7(9161234567", then "+7(916)1234567", then "+7(916)123-4567" and finally
        // "+7(916)123-45-67".
        val builder = StringBuilder(this)
        builder.insert(2, '(')
            .insert(6, ')')
            .insert(10, '-')
            .insert(13, '-')
        return builder.toString()
    }

    private fun Boolean.toFlag() = if (this) "1" else "0"

}
