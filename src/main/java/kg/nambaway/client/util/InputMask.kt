package kg.nambaway.client.util

import android.text.Editable

/**
 * Phone input mask such as "+996 (___) ___-___": the digits of the mask before the first "_" are
 * the fixed country prefix, each "_" takes one typed digit, and every other character is kept as
 * written. The text always shows the whole mask, with "_" where no digit is typed yet.
 *
 * text is the starting phone as digits (other characters are ignored); a leading copy of the
 * prefix digits is dropped, so a stored full number fills the mask as expected.
 */
class InputMask(private val mask: String, text: String) {

    private val prefixDigits = digitsOf(mask.substringBefore('_'))
    private val slots = mask.count { it == '_' }
    private var entered: String = typedDigits(digitsOf(text))

    /** The starting text laid into the mask. */
    fun getNewText(): String = apply(entered)

    /** Cursor position after the last typed digit: the first "_" of s, or its end when full. */
    fun getSelection(s: String): Int {
        val i = s.indexOf('_')
        return if (i >= 0) i else s.length
    }

    /**
     * Lays the digits of an edited text back into the mask. before is the text before the edit.
     * Editing the fixed prefix is undone; deleting only a mask character (a bracket, space or
     * dash) deletes the typed digit before it instead; digits beyond the last "_" are dropped.
     */
    fun afterTextChangedSetText(before: String, editable: Editable): String {
        val now = editable.toString()
        val beforeDigits = typedDigits(digitsOf(before))
        val allNow = digitsOf(now)
        var digits = if (allNow.startsWith(prefixDigits)) allNow.substring(prefixDigits.length) else beforeDigits
        if (now.length < before.length && allNow.startsWith(prefixDigits) && digits == beforeDigits) {
            digits = digits.dropLast(1)
        }
        entered = digits.take(slots)
        return apply(entered)
    }

    /** Cursor position for the text returned by afterTextChangedSetText. */
    fun afterTextChangedSetSelection(result: String): Int = getSelection(result)

    /** Mask for a German number (country code 49): area code and subscriber number, 11 digits. */
    fun getGermanMask(number: String): String = "+49 (___) ________"

    private fun typedDigits(digits: String): String {
        val typed = if (prefixDigits.isNotEmpty() && digits.startsWith(prefixDigits)) {
            digits.substring(prefixDigits.length)
        } else digits
        return typed.take(slots)
    }

    private fun apply(digits: String): String {
        val sb = StringBuilder(mask.length)
        var next = 0
        for (c in mask) {
            if (c == '_' && next < digits.length) {
                sb.append(digits[next++])
            } else {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    private fun digitsOf(s: String): String = s.filter { it in '0'..'9' }
}
