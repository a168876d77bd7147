/*
 * Output of one MaskState transition: next state, emitted character, optional flag and escape
 * character.
 */
package app.caret

internal class ParseStep(
    val state: MaskState,
    val character: Char?,
    val optional: Boolean,
    val escapeCharacter: Char?
)
