/*
 * Pairs a boolean flag with a count. As a plain class, it compares by identity.
 */
package app.tariff

class CountFlag(val flag: Boolean, val count: Int)
