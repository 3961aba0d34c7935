package text.spacing

import android.text.Editable
import android.text.TextWatcher

/**
 * Reformats card input into space-separated groups of four digits, keeping lastText to stop its
 * own edit from looping.
 */
internal class CardNumberSpacer : TextWatcher {

    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val text = s.toString().trim()
        // The replace below fires this watcher again; equal text ends that second pass.
        if (lastText == text) return
        val preText = text.replace(" ", "")

        // Insert a space after every full group of four digits, except at the very end
        val grouped = preText.replace("(\\d{4})(?<!\\d$)".toRegex(), "$1 ")

        if (lastText == grouped) return
        this.lastText = grouped

        s.replace(0, s.length, lastText)
    }
}
