package app.balance2

/**
 * The set of kinds is closed, so a when over it needs no else branch.
 */
internal sealed class BalanceMessage {
    internal class TextWithEmoji(val text: String, val emoji: String): BalanceMessage()
    internal class PlainMessage(val message: String): BalanceMessage()
    internal class ErrorMessage(val message: String): BalanceMessage()

    internal class UrlLink(val url: String): BalanceMessage()
}
