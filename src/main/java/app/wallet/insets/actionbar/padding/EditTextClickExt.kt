package app.wallet.insets.actionbar.padding

import android.widget.EditText

/** Runs [onClick] when the field is tapped. */
internal fun setOnEditTextClick(editText: EditText, onClick: () -> Unit) {
    editText.setOnClickListener { onClick() }
}
