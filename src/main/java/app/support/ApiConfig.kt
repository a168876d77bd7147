package app.support

import app.ui.ArgsMarker

/**
 * Load state of the support lists (TicketRootViewModel): loading, loaded, refused by the server,
 * or failed while loading.
 */
sealed class ApiConfig : ArgsMarker {
    /**
     * Singletons, so states compare by identity and carry no data.
     */
    object Loading : ApiConfig()
    object Success : ApiConfig()
    /**
     * Error means the server refused the request; LoadError means loading itself failed.
     */
    object Error : ApiConfig()
    object LoadError : ApiConfig()
}
