/*
 * Payload telling a bound row to clear its radio button without rebinding.
 */
package choice

object UncheckedMarker
