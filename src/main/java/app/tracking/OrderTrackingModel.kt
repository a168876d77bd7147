package app.tracking

/**
 * POJO объекта заказа для страницы отслеживания
 *
 * @property order - объект заказа
 * @property isSuccess - флаг получения ответа от Бека
 * @property message - описание ошибки
 * @property code - код ошибки
 */
data class OrderTrackingModel(
    val order: TrackingOrder = TrackingOrder(),
    val isSuccess: Boolean = false,
    val message: String? = null,
    val code: Int? = 0
)
