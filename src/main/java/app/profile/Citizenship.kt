/*
 * Converts citizenship between enum constants, integer codes, exact display names and list
 * positions, with UKRAINE as the fallback for any unmatched input.
 */
package app.profile

enum class Citizenship(
    val code: Int,
    private val displayName: String,
) {
    RUSSIA(1, "Российская Федерация"),
    UKRAINE(2, ""),
    BELARUS(3, "Республика Беларусь"),
    KAZAKHSTAN(4, "Республика Казахстан")
    ;

    companion object {
        /**
         * Matches only the exact text, so any other string, even with different case or spacing,
         * gives UKRAINE.
         */
        fun fromName(citizenship: String): Citizenship = when (citizenship) {
            "Российская Федерация" -> RUSSIA
            "Республика Беларусь" -> BELARUS
            "Республика Казахстан" -> KAZAKHSTAN
            else -> UKRAINE
        }

        /**
         * Codes 1 to 4 match each constant's code; any other value, such as 0 or 5, gives UKRAINE.
         */
        fun fromCode(code: Int): Citizenship = when (code) {
            1 -> RUSSIA
            2 -> UKRAINE
            3 -> BELARUS
            4 -> KAZAKHSTAN
            else -> UKRAINE
        }

        /**
         * Index order differs from code order: index 1 gives KAZAKHSTAN while code 1 gives RUSSIA.
         */
        fun fromIndex(index: Int): Citizenship = when (index) {
            0 -> RUSSIA
            1 -> KAZAKHSTAN
            2 -> BELARUS
            else -> UKRAINE
        }
    }
}
