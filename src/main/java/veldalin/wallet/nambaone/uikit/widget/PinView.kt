package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.ui.tabs.BiometricClickHandler
import app.ui.tabs.PinDeleteHandler
import app.ui.tabs.PinDigitHandler
import veldalin.wallet.nambaone.R

/**
 * PIN entry: a row of dots ([container]) that fill as digits are typed on the
 * [NumberKeyboardView] below it. When [pinLength] digits are in, [onPinCompleted] gets the code.
 * While loading, a progress bar replaces the dots and the keypad is disabled.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The digits typed so far. */
    var pinCode: String = ""

    /** How many digits make a full code. */
    var pinLength: Int = DEFAULT_LENGTH
        private set

    /** Holds one dot per digit of the code. */
    val container: LinearLayout = LinearLayout(context)

    private val progressBar = ProgressBar(context)
    private val keyboard = NumberKeyboardView(context)

    var onPinCompleted: ((String) -> Unit)? = null
        @JvmName("assignOnPinCompleted") set

    var onBiometricClicked: (() -> Unit)? = null
        @JvmName("assignOnBiometricClicked") set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PinView)
            pinLength = a.getInt(R.styleable.PinView_pinLength, DEFAULT_LENGTH)
            a.recycle()
        }
        container.orientation = HORIZONTAL
        container.gravity = Gravity.CENTER
        val top = FrameLayout(context)
        top.addView(container, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressBar.visibility = View.GONE
        top.addView(progressBar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(top, LayoutParams(LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.pin_view_dots_height)))
        addView(keyboard, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        keyboard.onDigitClicked = PinDigitHandler(this)
        keyboard.onDeleteClicked = PinDeleteHandler(this)
        keyboard.onBiometricClicked = BiometricClickHandler(this)
        buildDots()
    }

    fun setOnPinCompleted(listener: (String) -> Unit) {
        onPinCompleted = listener
    }

    fun setOnBiometricClicked(listener: () -> Unit) {
        onBiometricClicked = listener
    }

    fun setFingerprintVisible(isVisible: Boolean) {
        keyboard.setBiometricVisible(isVisible)
    }

    /** Sets the code length; the typed code is cleared. */
    fun setLength(length: Int) {
        pinLength = length
        pinCode = ""
        buildDots()
    }

    private fun buildDots() {
        container.removeAllViews()
        val size = resources.getDimensionPixelSize(R.dimen.pin_view_dot_size)
        val margin = resources.getDimensionPixelSize(R.dimen.pin_view_dot_margin)
        repeat(pinLength) {
            val dot = View(context)
            dot.setBackgroundResource(R.drawable.bg_pin_dot)
            container.addView(dot, LayoutParams(size, size).apply { setMargins(margin, 0, margin, 0) })
        }
        updatePinDisplay()
    }

    /** Marks as filled the dots of the digits typed so far. */
    fun updatePinDisplay() {
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isActivated = i < pinCode.length
        }
    }

    fun updatePin() = updatePinDisplay()

    /** Empties the code. */
    fun clear() {
        pinCode = ""
        updatePinDisplay()
    }

    fun reset() = clear()

    /** Shakes the dots, then empties the code. */
    fun resetPinViewWithAnimation() {
        showError {}
    }

    /** Marks the typed code as wrong: the dots shake, the code is emptied. */
    fun setError() {
        showError {}
    }

    /** As [showError]; [onEnd] runs once the animation is over. */
    fun setOnWrongPin(onEnd: () -> Unit) {
        showError(onEnd)
    }

    /** Shakes the dots in the error state, empties the code, then runs [onEnd]. */
    fun showError(onEnd: () -> Unit) {
        for (i in 0 until container.childCount) container.getChildAt(i).isSelected = true
        container.animate().cancel()
        container.translationX = 0f
        container.animate()
            .translationX(resources.getDimension(R.dimen.pin_view_shake_offset))
            .setInterpolator(CycleInterpolator(3f))
            .setDuration(ERROR_ANIMATION_MS)
            .withEndAction {
                container.translationX = 0f
                for (i in 0 until container.childCount) container.getChildAt(i).isSelected = false
                clear()
                onEnd()
            }
            .start()
    }

    /** While loading, the progress bar stands in place of the dots and the keypad is off. */
    fun setLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        container.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        keyboard.isEnabled = !isLoading && isEnabled
    }

    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        keyboard.isEnabled = enabled
    }

    companion object {
        private const val DEFAULT_LENGTH = 4
        private const val ERROR_ANIMATION_MS = 400L
    }
}
