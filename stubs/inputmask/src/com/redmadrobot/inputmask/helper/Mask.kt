// Stand-in for RedMadRobot's input-mask library (see MaskedTextChangedListener): applies one format
// to a text. The format is checked and normalised by the tree's own compiler copy
// (app/mask/MaskFormatCompiler) and the text is read through its caret cursor (app/mask, app/caret).
// Format: plain characters are fixed and left out of the extracted value; in [...] 0 is a required
// digit, 9 an optional digit, A/a a required/optional letter, _/- a required/optional letter or digit;
// {...} holds fixed characters that the extracted value keeps.
package com.redmadrobot.inputmask.helper

import app.caret.CaretString
import app.mask.CaretCursor
import app.mask.MaskFormatCompiler

internal class Mask(format: String) {
    private class Slot(val char: Char, val fixed: Boolean, val extracted: Boolean)

    class Result(val formatted: String, val extracted: String, val complete: Boolean, val taken: Int)

    private val slots: List<Slot> = parse(MaskFormatCompiler().compile(format))

    fun apply(text: String, autocomplete: Boolean): Result {
        val cursor = CaretCursor(CaretString(text, text.length, CaretString.CaretGravity.FORWARD))
        val out = StringBuilder()
        val value = StringBuilder()
        var next = cursor.nextChar()
        var taken = 0
        var i = 0
        while (i < slots.size) {
            val slot = slots[i]
            if (slot.fixed) {
                // A fixed character is written while typed text is left (or to complete the mask).
                if (next == null && !autocomplete) break
                out.append(slot.char)
                if (slot.extracted) value.append(slot.char)
                if (next == slot.char) { next = cursor.nextChar(); taken++ }
                i++
                continue
            }
            // Characters that fit no slot are dropped until one fits.
            while (next != null && !fits(slot.char, next)) next = cursor.nextChar()
            if (next == null) break
            out.append(next)
            value.append(next)
            taken++
            next = cursor.nextChar()
            i++
            // The fixed characters after the last typed one are added only when completing.
            if (next == null && !autocomplete) break
        }
        // Complete when no required slot is left unfilled.
        val complete = slots.drop(i).all { it.fixed || optional(it.char) }
        return Result(out.toString(), value.toString(), complete, taken)
    }

    private fun optional(c: Char) = c == '9' || c == 'a' || c == '-'

    private fun fits(slot: Char, c: Char) = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    private fun parse(compiled: String): List<Slot> {
        val slots = mutableListOf<Slot>()
        var block = ' '
        var escaped = false
        for (c in compiled) {
            when {
                escaped -> { slots += Slot(c, true, block == '{'); escaped = false }
                c == '\\' -> escaped = true
                c == '[' || c == '{' -> block = c
                c == ']' || c == '}' -> block = ' '
                block == '[' -> slots += Slot(c, false, true)
                else -> slots += Slot(c, true, block == '{')
            }
        }
        return slots
    }
}
