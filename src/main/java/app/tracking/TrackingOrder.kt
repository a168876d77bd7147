package app.tracking

import orderTracking.OrderTrackingCourier
import orderTracking.OrderTrackingDot

/**
 * POJO объекта заказа для страницы отслеживания
 *
 * @property orderId - id заказа
 * @property comment - комментарий к заказу
 * @property orderStatus - id статуса заказа
 * @property statusString - распарсеное название статуса заказа
 * @property dots - массив точек, по которым двигался курьер
 * @property isCrmCourier - флаг назначения курьера CRM
 * @property courierArrivalTime - ожидаемое время подачи курьера для некрм заказа
 * @property courier - объект с распарсенными данными о курьере для отображения в списке заказа
 * @property userPhone - телефон клиента для отображения в списке заказов
 */
data class TrackingOrder(
    val orderId: String? = null,
    val comment: String = "",
    val orderStatus: Int? = null,
    val statusString: String = "",
    val dots: List<OrderTrackingDot> = emptyList(),
    val isCrmCourier: String? = null,
    val courierArrivalTime: String? = null,
    val courier: OrderTrackingCourier? = null,
    val userPhone: String = ""
)
