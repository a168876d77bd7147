/*
 * Turns an input-mask format string into a normalized pattern string. compile first checks bracket
 * nesting, then cuts the string into plain-text, [...] and {...} blocks. Next it splits square
 * blocks that mix digit, letter and '-'/'_' placeholders. Finally it sorts the characters inside
 * each square block and joins everything back. Bad nesting raises the inputmask library's
 * Compiler.FormatError; the rest is string work with no shared state.
 */
package app.mask

class MaskFormatCompiler {
    /**
     * Validates a format string.
     *
     * @param formatString Format string.
     * @throws com.redmadrobot.inputmask.helper.Compiler.FormatError
     */
    @Throws(com.redmadrobot.inputmask.helper.Compiler.FormatError::class)
    private fun validateBrackets(formatString: String) {
        // escapeMode is true only for the character right after a backslash, and any other
        // character resets it.
        var escapeMode = false
        var autocompletionMode = false
        var modificatorMode = false

        for (c in formatString) {
            if ('\\' == c) {
                // Toggling makes two backslashes cancel out, so a bracket after them is treated as
                // unescaped.
                escapeMode = !escapeMode
            } else {
                if ('[' == c) {
                    // An escaped '[' outside a block does not open one. While a block is open, any
                    // further '[' throws, escaped or not.
                    if (!autocompletionMode) {
                        autocompletionMode = !escapeMode
                    } else {
                        throw com.redmadrobot.inputmask.helper.Compiler.FormatError()
                    }
                }

                // Only an unescaped ']' closes the block; a ']' with no open block changes
                // nothing.
                if (']' == c && !escapeMode) {
                    autocompletionMode = false
                }

                if ('{' == c) {
                    if (!modificatorMode) {
                        modificatorMode = !escapeMode
                    } else {
                        throw com.redmadrobot.inputmask.helper.Compiler.FormatError()
                    }
                }

                if ('}' == c && !escapeMode) {
                    modificatorMode = false
                }

                escapeMode = false
            }
        }
    }

    /**
     * Splits bracket blocks that mix digit, letter and optional-character
     * placeholders into separate blocks.
     *
     * @param list Blocks of the format string.
     */
    private fun expandRanges(list: List<String>): List<String> {
        val result = mutableListOf<String>()
        // Plain-text and {...} entries pass through. Each [...] entry is rebuilt in temp, and a
        // new block is cut whenever a placeholder of another kind appears. For example, [09Aa]
        // gives [09] at 'A' and then [Aa] at ']'.
        list.forEach { entry ->
            if (entry.startsWith("[")) {
                var temp = ""
                for (c in entry) {
                    when {
                        c == '[' -> {
                            temp += c
                        }
                        // A ']' right after a backslash stays as text. The first other ']' closes
                        // the block, and break drops anything after it.
                        c == ']' && !temp.endsWith("\\") -> {
                            temp += c
                            result += temp
                            break
                        }
                        (c == '0' || c == '9') && (temp.contains("A") || temp.contains("a") || temp.contains("-") || temp.contains("_")) -> {
                            temp = temp + "]"
                            result += temp
                            temp = "[$c"
                        }
                        (c == 'A' || c == 'a') && (temp.contains("0") || temp.contains("9") || temp.contains("-") || temp.contains("_")) -> {
                            temp = temp + "]"
                            result += temp
                            temp = "[$c"
                        }
                        (c == '-' || c == '_') && (temp.contains("0") || temp.contains("9") || temp.contains("A") || temp.contains("a")) -> {
                            temp = temp + "]"
                            result += temp
                            temp = "[$c"
                        }
                        else -> {
                            temp += c
                        }
                    }
                }
            } else {
                result += entry
            }
        }
        return result
    }

    // Cuts the format string into plain text and unescaped [...] / {...} blocks.
    private fun splitFormat(formatString: String): List<String> {
        val result = mutableListOf<String>()
        var escapeMode = false
        var temp = ""
        // Example: "+7 [000] {x}" gives "+7 ", "[000]", " " and "{x}".
        formatString.forEach { c ->
            when {
                '\\' == c && !escapeMode -> {
                    // The backslash stays in the text. return@forEach skips the reset at the
                    // bottom, so the escape carries over to the next character.
                    escapeMode = true
                    temp += c
                    return@forEach
                }
                    ('[' == c || '{' == c) && !escapeMode -> {
                    // An unescaped opening bracket first flushes the pending text, so the bracket
                    // starts a new entry.
                    if (!temp.isEmpty()) { result += temp }
                    temp = ""
                }

            }
            // The character is added before the closing check, so the closing bracket ends up
            // inside its own block.
            temp += c
            when{
                (']' == c || '}' == c) && !escapeMode ->{
                    result += temp
                    temp = ""
                }
            }
            escapeMode = false
        }

        // Trailing text, or an unclosed block, is still kept as the last entry.
        if (temp.isNotEmpty()) {
            result += temp
        }

        return result
    }

    // Sorts the characters inside each bracket block; '_' and '-' are mapped to
    // 'A' and 'a' for sorting and back afterwards.
    private fun normalizeBrackets(list: List<String>): List<String> {
        val result = mutableListOf<String>()

        list.forEach { e ->
            val entry = e
            val normalizedItem = if (entry.startsWith("[")) {
                // After expandRanges each block should hold a single kind, so the first matching
                // branch picks the sort. In the '-'/'_' branch the mapping reverses their plain
                // order: [-_] becomes [Aa], sorts to [Aa] and maps back to [_-].
                when {
                    // Digit blocks sort by character code, so [90] becomes [09].
                    entry.contains("0") || entry.contains("9") -> {
                        "[${entry.replace("[", "").replace("]", "").toCharArray().sorted().joinToString(separator = "")}]"
                    }
                    entry.contains("a") || entry.contains("A") -> {
                        "[${entry.replace("[", "").replace("]", "")
                            .toCharArray().sorted().joinToString(separator = "")}]"
                    }
                    else -> {
                        "[${entry.replace("[", "").replace("]", "").replace("_", "A").replace("-", "a")
                            .toCharArray().sorted().joinToString(separator = "")}]".replace("A", "_").replace("a", "-")
                    }
                }
            } else {
                entry
            }
            result += normalizedItem

        }

        return result
    }

    /**
     * Compiles a format string to simple pattern string.
     *
     * @param formatString Format string.
     * @return Normalized format string.
     * @throws com.redmadrobot.inputmask.helper.Compiler.FormatError
     */
    @Throws(com.redmadrobot.inputmask.helper.Compiler.FormatError::class)
    fun compile(formatString: String): String {
        validateBrackets(formatString)
        // Order matters: expandRanges needs entries that begin with '[', and normalizeBrackets
        // relies on each square block holding one kind.
        return normalizeBrackets(expandRanges(splitFormat(formatString))).joinToString("")
    }
}
