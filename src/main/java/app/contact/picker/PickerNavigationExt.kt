package app.contact.picker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.analytics.popFragment

/** Closes this screen. */
internal fun Fragment.popScreen() = popFragment()

/** Focuses this view and opens the soft keyboard for it. */
internal fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
