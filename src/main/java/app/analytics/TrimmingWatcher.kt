package app.analytics

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Hands the text without surrounding blanks to [callback] after every change, and keeps
 * [editText] bold while it holds text.
 */
class TrimmingWatcher(
    private val editText: EditText,
    private val callback: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        val style = if (text.isEmpty()) Typeface.NORMAL else Typeface.BOLD
        editText.setTypeface(Typeface.create(editText.typeface, style), style)
        callback(text.trim())
    }
}
