package veldalin.nambaone.wallet.domain.shared.model

private const val MAX_UNIT_SYMBOLS = 11
private const val MAX_NANOS_SYMBOLS = 2
/**
 * Allows 11 unit digits, 2 nanos digits and 4 more characters, 17 in all.
 */
private const val MAX_NUMBER_OF_CHARS = MAX_UNIT_SYMBOLS + MAX_NANOS_SYMBOLS + 4
private const val AMOUNT_FORMAT = "[000] [000] [000]"

/**
 * Keeps an amount field readable while typing: digits grouped by threes with spaces, at most
 * [MAX_UNIT_SYMBOLS] unit digits and [MAX_NANOS_SYMBOLS] fraction digits after '.' or ',', and
 * [MAX_NUMBER_OF_CHARS] characters in all. Each change reports the parsed [Amount] (ZERO for an
 * empty field) to the listener given to [installOn].
 */
object AmountWatcher {

    private class Watcher(
        private val editText: android.widget.EditText,
        private val listener: (Amount) -> Unit
    ) : android.text.TextWatcher {
        private var selfChange = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: android.text.Editable?) {
            if (selfChange || s == null) return
            val formatted = format(s.toString())
            if (formatted != s.toString()) {
                selfChange = true
                s.replace(0, s.length, formatted)
                editText.setSelection(s.length)
                selfChange = false
            }
            listener(parse(formatted))
        }
    }

    /** Starts watching [editText]; replaces an earlier watcher of this object on it. */
    fun installOn(editText: android.widget.EditText?, listener: (Amount) -> Unit) {
        if (editText == null) return
        uninstallFrom(editText)
        val watcher = Watcher(editText, listener)
        editText.setTag(TAG_KEY, watcher)
        editText.filters = arrayOf(android.text.InputFilter.LengthFilter(MAX_NUMBER_OF_CHARS))
        editText.addTextChangedListener(watcher)
    }

    /** Stops the watcher that [installOn] put on [editText], if any. */
    fun uninstallFrom(editText: android.widget.EditText?) {
        if (editText == null) return
        (editText.getTag(TAG_KEY) as? android.text.TextWatcher)?.let(editText::removeTextChangedListener)
        editText.setTag(TAG_KEY, null)
    }

    /** Groups the unit digits of [raw] in threes (see AMOUNT_FORMAT) and cuts extra digits. */
    fun format(raw: String): String {
        val clean = raw.replace(" ", "").replace(',', '.')
        val dot = clean.indexOf('.')
        val units = (if (dot < 0) clean else clean.substring(0, dot)).filter(Char::isDigit).take(MAX_UNIT_SYMBOLS)
        val grouped = units.reversed().chunked(3).joinToString(" ").reversed()
        if (dot < 0) return grouped
        val nanos = clean.substring(dot + 1).filter(Char::isDigit).take(MAX_NANOS_SYMBOLS)
        return "${if (grouped.isEmpty()) "0" else grouped}.$nanos"
    }

    /** The amount that formatted text stands for; ZERO when it holds no digits. */
    fun parse(text: String): Amount {
        val clean = text.replace(" ", "").trimEnd('.')
        return if (clean.isEmpty()) Amount.ZERO else Amount.parse(clean)
    }

    private val TAG_KEY = veldalin.wallet.nambaone.R.id.amount_watcher
}
