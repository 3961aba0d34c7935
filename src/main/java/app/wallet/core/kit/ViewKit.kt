package app.wallet.core.kit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/** The context of the holder's item view. */
val RecyclerView.ViewHolder.itemContext: Context
    get() = itemView.context

/**
 * Calls [listener] with the new text after every change. The listener itself decides how long to
 * wait before acting (e.g. by cancelling its previous job), so quick typing acts only once.
 */
fun EditText.onDebouncedTextChanged(listener: (String) -> Unit): TextWatcher {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            listener(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    return watcher
}
