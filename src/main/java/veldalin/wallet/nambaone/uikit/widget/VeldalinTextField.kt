package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import java.math.BigDecimal

/**
 * A labelled text input: a label above an [EditText], and an error line below it.
 * The field can format its input with a mask (see [setMask]), report amounts, show an end
 * drawable that reacts to taps, or act as a picker opener (see [onItemClickListener]).
 */
class VeldalinTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView = TextView(context)
    val editText: EditText = EditText(context)
    private val errorView = TextView(context)

    /** Backgrounds of the input unfocused and focused, for a FocusBackgroundListener to swap. */
    lateinit var bg: GradientDrawable
    lateinit var bgFocused: GradientDrawable

    private var maskWatcher: MaskWatcher? = null
    private var onDrawableEndClick: (() -> Unit)? = null

    /**
     * When set, the field is not typed into: a tap on it runs the listener (e.g. opens a picker).
     */
    var onItemClickListener: (() -> Unit)? = null
        @JvmName("assignOnItemClickListener") set(value) {
            field = value
            val editable = value == null
            editText.isFocusable = editable
            editText.isFocusableInTouchMode = editable
            editText.isCursorVisible = editable
            editText.setOnClickListener(if (value == null) null else OnClickListener { value() })
            setOnClickListener(if (value == null) null else OnClickListener { value() })
        }

    fun setOnItemClickListener(listener: () -> Unit) {
        onItemClickListener = listener
    }

    var text: CharSequence?
        get() = editText.text
        set(value) {
            editText.setText(value)
        }

    var hint: CharSequence?
        get() = editText.hint
        set(value) {
            editText.hint = value
        }

    var label: CharSequence?
        get() = labelView.text
        set(value) {
            labelView.text = value
            labelView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    init {
        orientation = VERTICAL
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        labelView.visibility = View.GONE
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        errorView.setTextColor(ContextCompat.getColor(context, R.color.vtf_error))
        errorView.visibility = View.GONE
        editText.id = R.id.vtf_edit_text
        editText.isSaveEnabled = false
        editText.gravity = Gravity.CENTER_VERTICAL or Gravity.START
        addView(labelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.VeldalinTextField, defStyleAttr, 0)
            label = a.getString(R.styleable.VeldalinTextField_fieldLabel)
            a.getString(R.styleable.VeldalinTextField_android_hint)?.let { hint = it }
            a.getString(R.styleable.VeldalinTextField_android_text)?.let { text = it }
            val type = a.getInt(R.styleable.VeldalinTextField_android_inputType, InputType.TYPE_NULL)
            if (type != InputType.TYPE_NULL) editText.inputType = type
            val lines = a.getInt(R.styleable.VeldalinTextField_android_maxLines, 0)
            if (lines > 0) editText.maxLines = lines
            a.getDrawable(R.styleable.VeldalinTextField_android_drawableEnd)?.let { setEndDrawable(it) }
            // A picker field (android:focusable="false") takes a tap as a click, not as focus first.
            if (!a.getBoolean(R.styleable.VeldalinTextField_android_focusable, true)) editText.isFocusable = false
            a.recycle()
        }

        // A tap on the end drawable runs its listener instead of placing the cursor.
        editText.setOnTouchListener { v, event ->
            val drawable = editText.compoundDrawablesRelative[2]
            val listener = onDrawableEndClick
            if (drawable != null && listener != null && event.action == MotionEvent.ACTION_UP &&
                event.x >= v.width - v.paddingRight - drawable.bounds.width()
            ) {
                listener()
                true
            } else {
                false
            }
        }
    }

    @JvmName("setTextAndMoveCursor")
    fun setText(value: CharSequence?) {
        editText.setText(value)
        editText.text?.let { editText.setSelection(it.length) }
    }

    fun setText(@StringRes resId: Int) {
        setText(context.getString(resId))
    }

    /** Puts [value] as the hint of the input (used for prefilled read-only values). */
    fun setFieldHint(value: CharSequence?) {
        editText.hint = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        labelView.isEnabled = enabled
    }

    /** Shows the string [message] (formatted with [formatArgs]) under the field, or hides the error line when null. */
    fun setError(@StringRes message: Int?, vararg formatArgs: Any) {
        if (message == null) {
            errorView.text = null
            errorView.visibility = View.GONE
        } else {
            errorView.text = context.getString(message, *formatArgs)
            errorView.visibility = View.VISIBLE
        }
    }

    // Text listeners: each gets the current text of the field on every change.

    fun addTextWatcher(callback: (String) -> Unit): TextWatcher = SimpleWatcher(callback).also {
        editText.addTextChangedListener(it)
    }

    fun setOnTextChanged(callback: (String) -> Unit) {
        addTextWatcher(callback)
    }

    fun onTextChanged(callback: (String) -> Unit) {
        addTextWatcher(callback)
    }

    fun doOnTextChanged(callback: (String) -> Unit) {
        addTextWatcher(callback)
    }

    fun setOnTextChangedListener(callback: (String) -> Unit) {
        addTextWatcher(callback)
    }

    // Amount listeners: the text read as a sum, zero when it is empty or not a number.

    fun addOnAmountChangedListener(callback: (Amount) -> Unit) {
        if (editText.inputType == InputType.TYPE_CLASS_TEXT || editText.inputType == 0x20001) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        addTextWatcher { callback(parseAmount(it)) }
    }

    fun setOnAmountChanged(callback: (Amount) -> Unit) {
        addOnAmountChangedListener(callback)
    }

    fun doOnAmountChanged(callback: (Amount) -> Unit) {
        addOnAmountChangedListener(callback)
    }

    fun setAmountChangedListener(callback: (Amount) -> Unit) {
        addOnAmountChangedListener(callback)
    }

    private fun parseAmount(text: String): Amount {
        // a prefilled sum is shown decorated ("150 сом"): its currency sign is not part of the number
        val normalized = text.trim().removeSuffix(Amount.currencySymbol).replace(" ", "").replace(',', '.')
        return try {
            if (normalized.isEmpty()) Amount(BigDecimal.ZERO) else Amount(BigDecimal(normalized))
        } catch (e: NumberFormatException) {
            Amount(BigDecimal.ZERO)
        }
    }

    // Masks: "[0]" is a required digit, "[9]" an optional digit, "[A]"/"[a]" a letter,
    // "[_]"/"[-]" any character, "{x}" a fixed character that is part of the value, and any
    // other character outside brackets a fixed character shown but left out of the value.

    fun setMask(mask: String, onValueChanged: (String) -> Unit) {
        maskWatcher?.let { editText.removeTextChangedListener(it) }
        if (mask.isEmpty()) {
            maskWatcher = null
            addTextWatcher(onValueChanged)
            return
        }
        val watcher = MaskWatcher(editText, parseMask(mask), onValueChanged)
        maskWatcher = watcher
        if (parseMask(mask).none { it is Slot.Input && it.accepts('a') }) {
            editText.inputType = InputType.TYPE_CLASS_PHONE
        }
        editText.addTextChangedListener(watcher)
        watcher.afterTextChanged(editText.text)
    }

    fun applyMask(mask: String, onValueChanged: (String) -> Unit) {
        setMask(mask, onValueChanged)
    }

    fun setInputType(mask: String, onValueChanged: (String) -> Unit) {
        setMask(mask, onValueChanged)
    }

    fun initPhoneEditText(mask: String, onValueChanged: (String) -> Unit) {
        setMask(mask, onValueChanged)
    }

    /** Sets the field up for free text input with capitalised words (e.g. a name). */
    fun initInput() {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
    }

    // End drawable

    fun setDrawableEnd(@DrawableRes resId: Int) {
        setEndDrawable(if (resId == 0) null else ContextCompat.getDrawable(context, resId))
    }

    private fun setEndDrawable(drawable: Drawable?) {
        val d = editText.compoundDrawablesRelative
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3])
    }

    fun setOnDrawableEndClickListener(listener: () -> Unit) {
        onDrawableEndClick = listener
    }

    fun onDrawableClicked(listener: () -> Unit) {
        onDrawableEndClick = listener
    }

    /** A tap on the end drawable runs [listener]; the drawable shows only while there is text. */
    fun setOnClearClickListener(listener: () -> Unit) {
        onDrawableEndClick = listener
        addTextWatcher { setDrawableEnd(if (it.isEmpty()) 0 else R.drawable.vtf_ic_clear) }
    }

    // Focus and keyboard

    fun focusInput() {
        editText.requestFocus()
        editText.text?.let { editText.setSelection(it.length) }
    }

    fun showKeyboard() {
        focusInput()
        editText.post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private class SimpleWatcher(private val callback: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            callback(s?.toString().orEmpty())
        }
    }

    private sealed class Slot {
        /** A user-entered character; [optional] slots may be skipped. */
        class Input(val accepts: (Char) -> Boolean, val optional: Boolean) : Slot()
        /** A fixed character; [inValue] tells whether it is part of the extracted value. */
        class Fixed(val char: Char, val inValue: Boolean) : Slot()
    }

    private fun parseMask(mask: String): List<Slot> {
        val slots = ArrayList<Slot>()
        var inBrackets = false
        var inBraces = false
        for (c in mask) {
            when {
                c == '[' && !inBraces -> inBrackets = true
                c == ']' && inBrackets -> inBrackets = false
                c == '{' && !inBrackets -> inBraces = true
                c == '}' && inBraces -> inBraces = false
                inBraces -> slots.add(Slot.Fixed(c, true))
                inBrackets -> slots.add(
                    when (c) {
                        '0' -> Slot.Input(Char::isDigit, false)
                        '9' -> Slot.Input(Char::isDigit, true)
                        'A' -> Slot.Input(Char::isLetter, false)
                        'a' -> Slot.Input(Char::isLetter, true)
                        '_' -> Slot.Input(Char::isLetterOrDigit, false)
                        '-' -> Slot.Input(Char::isLetterOrDigit, true)
                        else -> Slot.Fixed(c, false)
                    }
                )
                else -> slots.add(Slot.Fixed(c, false))
            }
        }
        return slots
    }

    /** Reformats the text by the mask on every edit and reports the extracted value. */
    private class MaskWatcher(
        private val editText: EditText,
        private val slots: List<Slot>,
        private val onValueChanged: (String) -> Unit
    ) : TextWatcher {
        private var selfChange = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            if (selfChange || s == null) return
            val raw = s.toString()
            val shown = StringBuilder()
            val value = StringBuilder()
            var i = 0
            var skipFixed = true
            // Fixed characters the user typed (e.g. the prefix) are skipped over.
            for (slot in slots) {
                when (slot) {
                    is Slot.Fixed -> {
                        // Nothing follows the last typed character, so deleting stays possible.
                        if (i >= raw.length) break
                        shown.append(slot.char)
                        if (slot.inValue) value.append(slot.char)
                        if (skipFixed && i < raw.length && raw[i] == slot.char) i++ else skipFixed = false
                    }
                    is Slot.Input -> {
                        if (slot.optional && i < raw.length && !slot.accepts(raw[i])) continue
                        while (i < raw.length && !slot.accepts(raw[i])) i++
                        if (i >= raw.length) break
                        shown.append(raw[i])
                        value.append(raw[i])
                        i++
                        skipFixed = true
                    }
                }
            }
            if (raw.isEmpty()) shown.setLength(0)
            val formatted = shown.toString()
            if (formatted != raw) {
                selfChange = true
                s.replace(0, s.length, formatted)
                selfChange = false
                editText.setSelection(editText.text.length)
            }
            onValueChanged(if (raw.isEmpty()) "" else value.toString())
        }
    }
}
