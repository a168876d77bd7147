package app.shipment

/**
 * Where the shipments of an order stand against the form's limits: the sum of their prices against
 * the price limit, their weight against what the chosen car carries. Each row's fields show the
 * matching error.
 */
data class ItemState(
    val priceLimit: LimitState,
    val weightLimit: LimitState
)
