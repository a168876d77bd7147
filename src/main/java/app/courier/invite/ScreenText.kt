/*
 * Holds three display strings, each empty unless given; it is not a data class, so equality is by
 * reference.
 */
package app.courier.invite

class ScreenText(
    val screenTitle: String = "",
    val screenDescription: String = "",
    val shareCodeText: String = ""
)
