package app.profile

/**
 * A form field's text and whether it passes its check; fields start out valid unless valid is set
 * to false. value is the text under the name the screen reads it by.
 */
class TextField(
    val text: String = "",
    val valid: Boolean = true,
) {
    val value: String get() = text
}
