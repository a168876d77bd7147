/*
 * Maps a string button key to one of six order actions, each carrying a Russian label.
 */
package app.order.items

enum class OrderButtonAction(val label: String) {
    EDIT("Редактировать"),
    COURIER_ARRIVED("Курьер забрал груз"),
    COURIER_NOT_ARRIVED("Курьер не явился"),
    FINISH("Завершить заказ"),
    REPEAT("Повторить заказ"),
    NEW_ORDER("Заказать еще");

    companion object {
        /**
         * Null and unlisted keys fall back to NEW_ORDER, so Key(null) and Key("btn_x") both return
         * NEW_ORDER and no key fails.
         */
        fun Key(key: String?): OrderButtonAction {
            return when (key) {
                "btn_edit" -> EDIT
                "btn_courier_appeared" -> COURIER_ARRIVED
                "btn_courier_not_appeared" -> COURIER_NOT_ARRIVED
                "btn_finish_order" -> FINISH
                "btn_repeat_order" -> REPEAT
                else -> NEW_ORDER
            }
        }
    }
}
