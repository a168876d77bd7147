/*
 * Reads the characters of a CaretString one at a time, starting from a given position. It reports
 * whether the read position is still before the caret and whether the caret may move along with
 * it. nextChar returns the character at the position and advances, or null past the end.
 */
package app.mask

import app.caret.CaretString
import app.caret.CaretString.CaretGravity

open class CaretCursor(
    protected val caretString: CaretString,
    protected var position: Int = 0
) {

    open fun hasNext(): Boolean = this.position < this.caretString.caretPosition

    open fun canMoveCaret(): Boolean =
        when (this.caretString.caretGravity) {
            CaretGravity.BACKWARD ->
                this.position < this.caretString.caretPosition

            // With forward gravity this returns false only when position is greater than
            // caretPosition: position 3 with caret 2 gives false, while 2 with 2 gives true.
            CaretGravity.FORWARD ->
                !(
                        this.position > this.caretString.caretPosition &&
                                !(this.position == 0 && this.caretString.caretPosition == 0)
                )
        }

    open fun nextChar(): Char? =
        if (this.position >= this.caretString.string.length)
            null
        else
            this.caretString.string[this.position++]
}
