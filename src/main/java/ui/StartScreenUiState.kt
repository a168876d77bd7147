package ui

/**
 * What the start screen's form shows: the typed login and password, the error under each field
 * (empty for none) and the position of the chosen server in the server list.
 */
data class StartScreenUiState(
    val login: String = "",
    val password: String = "",
    val loginError: String = "",
    val passwordError: String = "",
    val urlIndex: Int = 0
)
