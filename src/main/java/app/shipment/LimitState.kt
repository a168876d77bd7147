/*
 * Names the three outcomes of comparing a value with its allowed range.
 */
package app.shipment

enum class LimitState {
    TOO_LOW,
    OK,
    TOO_HIGH
}
