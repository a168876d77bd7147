/*
 * Value type for one mask symbol: its character, an optional set of accepted characters and
 * whether the symbol may be skipped. Equality and hashing cover all three fields.
 */
package app.caret

/**
 * The internal constructor lets only this module build instances, while other code can still read
 * them.
 */
class Notation internal constructor(val character: Char, val characterSet: String?, val isOptional: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || javaClass != other.javaClass) return false

        val that = other as Notation?
        return character == that!!.character && characterSet == that.characterSet && isOptional == that.isOptional
    }

    override fun hashCode(): Int {
        var result = Character.valueOf(character).hashCode()
        // A null character set adds 0 to the hash.
        result = 31 * result + if (characterSet != null) characterSet.hashCode() else 0
        result = 31 * result + if (isOptional) 1 else 0
        return result
    }

    override fun toString(): String {
        return "Notation(" +
                "character=" + character + ", " +
                "characterSet=" + characterSet + ", " +
                "isOptional=" + isOptional +
                ")"
    }
}
