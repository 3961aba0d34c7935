package com.jallevan.elcard.sdk.internal

import android.text.Editable
import android.text.TextWatcher

/**
 * Lays card expiry input out as "MM / YY": the digits typed, with " / " after the month.
 */
class ExpirySpacer : TextWatcher {

    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        // The replace below fires this watcher again; equal text ends that second pass.
        if (text == lastText) return
        val digits = text.filter { it.isDigit() }
        // Deleting the separator deletes the month's last digit as well.
        val deleting = text.length < lastText.length && lastText.endsWith(" / ") && digits.length == 2
        val month = if (deleting) digits.take(1) else digits.take(2)
        val formatted = when {
            deleting -> month
            digits.length >= 2 -> month + " / " + digits.drop(2).take(2)
            else -> digits
        }
        lastText = formatted
        if (formatted != text) {
            s.replace(0, s.length, formatted)
        }
    }
}
