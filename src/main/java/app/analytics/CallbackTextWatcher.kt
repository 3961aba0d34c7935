/*
 * Feeds a field's untrimmed text to a callback, leaving its typeface unchanged.
 */
package app.analytics

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the whole text to [callback] after every change.
 */
class CallbackTextWatcher(private val callback: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so the callback always gets a non-null value.
        callback(s?.toString() ?: "")
    }
}
