package kg.nambaway.client.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Row of one-digit boxes for a code sent by SMS. Typing a digit moves on to the next box, DEL
 * clears the last filled box; once every box holds a digit the listener is told. pinLength is the
 * number of boxes (6 by default) and value is the digits typed so far.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), View.OnKeyListener {

    /** Called when every box is filled; fromUser is false when value was set in code. */
    fun interface PinViewEventListener {
        fun onDataEntered(pinView: PinView, fromUser: Boolean)
    }

    private val boxes = ArrayList<EditText>()
    private var listener: PinViewEventListener? = null
    // Set while value is written in code, so the box watchers neither move focus nor report.
    private var settingValue = false
    // True between the key down and key up of a DEL that a filled box handled itself.
    private var deletedOnDown = false

    var pinLength: Int = 6
        set(length) {
            field = length
            createBoxes()
        }

    /** The digits of the filled boxes, in order. Setting it fills the boxes from the start. */
    var value: String
        get() = boxes.joinToString("") { it.text.toString() }
        set(text) {
            settingValue = true
            boxes.forEachIndexed { i, box -> box.setText(if (i < text.length) text[i].toString() else "") }
            settingValue = false
            if (text.length >= pinLength) listener?.onDataEntered(this, false)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        createBoxes()
    }

    fun setPinViewEventListener(listener: PinViewEventListener) {
        this.listener = listener
    }

    private fun createBoxes() {
        removeAllViews()
        boxes.clear()
        for (i in 0 until pinLength) {
            val box = EditText(context)
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.gravity = Gravity.CENTER
            box.setOnKeyListener(this)
            // The touch is consumed, so focus stays on the box chosen by handleTouch.
            box.setOnTouchListener { v, event ->
                handleTouch(v, event)
                true
            }
            box.addTextChangedListener(BoxWatcher(i))
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            boxes.add(box)
        }
    }

    /** On a touch the first empty box (or the last one) takes the focus and the keyboard shows. */
    fun handleTouch(view: View?, event: MotionEvent) {
        if (event.action != MotionEvent.ACTION_UP) return
        val target = boxes.firstOrNull { it.text.isEmpty() } ?: boxes.lastOrNull() ?: return
        target.requestFocus()
        target.setSelection(target.text.length)
        post {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * DEL (on key up) clears the last filled box and moves the focus there. The view may be null,
     * so callers may clear digits without pointing at a box. A DEL pressed in a filled box is left
     * to the box itself, which clears its digit on key down.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_DEL) return false
        if (event?.action == KeyEvent.ACTION_DOWN) {
            deletedOnDown = v is EditText && v.text.isNotEmpty()
            return !deletedOnDown
        }
        if (event?.action != KeyEvent.ACTION_UP) return false
        if (deletedOnDown) {
            deletedOnDown = false
            return true
        }
        val last = boxes.lastOrNull { it.text.isNotEmpty() } ?: return false
        settingValue = true
        last.setText("")
        settingValue = false
        last.requestFocus()
        return true
    }

    private inner class BoxWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (settingValue || s.isNullOrEmpty()) return
            if (index < boxes.size - 1) {
                boxes[index + 1].requestFocus()
            }
            if (boxes.all { it.text.isNotEmpty() }) {
                listener?.onDataEntered(this@PinView, true)
            }
        }
    }
}
