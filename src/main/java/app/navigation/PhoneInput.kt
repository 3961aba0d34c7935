package app.navigation

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

/**
 * Prepares [editText] for entering a local phone number: shows [hint], starts with [prefix], takes
 * digits only, and reports the digits typed after the prefix to [onNumberChanged] on every change.
 */
fun setupPhoneInput(
    prefix: String,
    hint: String,
    editText: EditText,
    onNumberChanged: (String) -> Unit
) {
    editText.hint = hint
    editText.inputType = InputType.TYPE_CLASS_PHONE
    if (!editText.text.startsWith(prefix)) {
        editText.setText(prefix)
        editText.setSelection(prefix.length)
    }
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            // The prefix cannot be erased: it is put back before anything else.
            if (!text.startsWith(prefix)) {
                editText.setText(prefix)
                editText.setSelection(prefix.length)
                return
            }
            onNumberChanged(text.substring(prefix.length).filter { it.isDigit() })
        }
    })
}
