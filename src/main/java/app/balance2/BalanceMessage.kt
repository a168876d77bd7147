/*
 * Sealed set of one-off balance-screen messages: a notification with text and emoji, a failure, an
 * error, or a success carrying a URL.
 */
package app.balance2

sealed class BalanceMessage {
    internal class Notification(val text: String, val emoji: String): BalanceMessage()
    internal class Failure(val message: String): BalanceMessage()
    internal class Error(val message: String): BalanceMessage()

    internal class Success(val url: String): BalanceMessage()
}
