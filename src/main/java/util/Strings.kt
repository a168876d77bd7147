package util

/** Joins its parts into one string, as a string template does. */
object Strings {
    /**
     * Null parts join as "null"; an empty array gives an empty string.
     */
    fun concat(parts: Array<out Any?>): String = parts.joinToString("")
}
