/*
 * Holds a shipment's price cap and weight cap in kilograms, with defaults.
 */
package app.shipment

data class ShipmentConstraints(val maxPrice: Int = 50000, val maxWeightKgs: Double = 14.9)
