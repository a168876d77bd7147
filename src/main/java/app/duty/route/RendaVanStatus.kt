/*
 * Closed set of route status events: progress as current out of total, a message, a failure, an
 * error, or an on/off flag.
 */
package app.duty.route

sealed class RendaVanStatus {

    class RendaVanProgress(val current: Int, val total: Int) : RendaVanStatus()

    class RendaVanMessage(val message: String) : RendaVanStatus()

    class RendaVanFailure(val error: String) : RendaVanStatus()

    class RendaVanError(val error: String) : RendaVanStatus()

    class RendaVanFlag(val enabled: Boolean) : RendaVanStatus()

}
