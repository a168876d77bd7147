package app.profile

/**
 * Fields start out editable unless enabled is set to false.
 */
class TextField(
    val text: String = "",
    val enabled: Boolean = true,
)
