package com.jallevan.elcard.sdk.internal

import android.text.Editable
import android.text.TextWatcher

/**
 * Cuts the text to [maxLength] characters and calls [onFilled] each time it reaches that length.
 */
class MaxLengthWatcher(
    private val maxLength: Int,
    private val onFilled: () -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (s.length > maxLength) {
            s.delete(maxLength, s.length)
            return
        }
        if (s.length == maxLength) {
            onFilled()
        }
    }
}
