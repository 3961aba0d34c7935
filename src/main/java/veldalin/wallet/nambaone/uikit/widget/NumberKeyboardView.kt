package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.tabs.KeyboardClickListener
import veldalin.wallet.nambaone.R

/**
 * A numeric keypad: rows 1-2-3, 4-5-6, 7-8-9 and biometric-0-delete. Each key is a
 * [NumberKeyboardButtonView]; one [KeyboardClickListener] serves them all and hands the clicked
 * key to [onClick], which tells them apart by the key's tag.
 */
class NumberKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Gets each digit typed, as a character '0'..'9'. */
    var onDigitClicked: ((Char) -> Unit)? = null

    /** Runs when the delete key is tapped. */
    var onDeleteClicked: (() -> Unit)? = null

    /** Runs when the biometric key is tapped (the key shows only when made visible). */
    var onBiometricClicked: (() -> Unit)? = null

    private val biometricButton: NumberKeyboardButtonView

    init {
        orientation = VERTICAL
        val listener = KeyboardClickListener(this)
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_BIOMETRIC, "0", KEY_DELETE)
        var row: LinearLayout? = null
        var biometric: NumberKeyboardButtonView? = null
        keys.forEachIndexed { index, key ->
            if (index % 3 == 0) {
                row = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER
                }
                addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            val button = NumberKeyboardButtonView(context, null)
            button.tag = key
            when (key) {
                KEY_DELETE -> button.setIcon(R.drawable.ic_keyboard_delete)
                KEY_BIOMETRIC -> {
                    button.setIcon(R.drawable.ic_keyboard_fingerprint)
                    button.visibility = View.INVISIBLE
                    biometric = button
                }
                else -> button.findViewById<TextView>(R.id.keyboardButtonTextView).text = key
            }
            button.setOnClickListener(listener)
            val size = resources.getDimensionPixelSize(R.dimen.number_keyboard_button_size)
            val margin = resources.getDimensionPixelSize(R.dimen.number_keyboard_button_margin)
            row!!.addView(button, LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) })
        }
        biometricButton = biometric!!
    }

    fun setBiometricVisible(isVisible: Boolean) {
        biometricButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        for (i in 0 until childCount) {
            val row = getChildAt(i) as LinearLayout
            for (j in 0 until row.childCount) row.getChildAt(j).isEnabled = enabled
        }
    }

    /** Handles a tap on the key [view]. */
    fun onClick(view: View) {
        if (!isEnabled) return
        when (val key = view.tag as? String) {
            KEY_DELETE -> onDeleteClicked?.invoke()
            KEY_BIOMETRIC -> onBiometricClicked?.invoke()
            null -> Unit
            else -> onDigitClicked?.invoke(key[0])
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        private const val KEY_DELETE = "delete"
        private const val KEY_BIOMETRIC = "biometric"
    }
}
