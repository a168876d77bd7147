/*
 * Holds a text together with a caret index and a gravity that tells which way the caret leans.
 * Instances compare and hash by all three fields, and reversed mirrors text and caret together.
 */
package app.caret

/**
 * A string that can contain information about where the caret/cursor is.
 */
class CaretString(val string: String, val caretPosition: Int, val caretGravity: CaretGravity) {

    // Mirrors the string and the caret position within it.
    fun reversed(): CaretString {
        // The caret is counted from the other end: "abcd" with caret 1 becomes "dcba" with caret
        // 3, and the gravity stays the same.
        return CaretString(string.reversed(), string.length - caretPosition, caretGravity)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing exact classes means a subclass instance never equals a CaretString.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as CaretString?
        return string == that!!.string && caretPosition == that.caretPosition && caretGravity == that.caretGravity
    }

    override fun hashCode(): Int {
        var result = string.hashCode()
        // Mixes the same three fields that equals compares, so equal values always hash alike.
        result = 31 * result + caretPosition
        result = 31 * result + caretGravity.hashCode()
        return result
    }

    override fun toString(): String {
        return "CaretString(" +
                "string=" + string + ", " +
                "caretPosition=" + caretPosition + ", " +
                "caretGravity=" + caretGravity +
                ")"
    }

    enum class CaretGravity {
        FORWARD,
        BACKWARD
    }
}
