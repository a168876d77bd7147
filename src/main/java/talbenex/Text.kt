/*
 * Sealed text wrapper; Plain holds a string that defaults to empty.
 */
package talbenex

sealed class Text {
    class Plain(val text: String = "") : Text()
}
