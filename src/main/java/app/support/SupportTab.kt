/*
 * Support tabs, each with a zero-based index.
 */
package app.support

enum class SupportTab(val index: Int) {
    THEMES(0),
    OPEN_QUESTIONS(1),
    CLOSE_QUESTIONS(2)
}
