package app.common

/**
 * What SwipeActionCallback keeps of a swiped row, by its position, until the swipe is done.
 */
object SwipeOrders {
    /**
     * Has no fields; an instance holds nothing beyond its identity.
     */
    class Order
}
