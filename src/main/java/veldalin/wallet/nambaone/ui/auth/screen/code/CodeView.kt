/*
 * Custom view for entering an SMS code. Text typed into the inflated inputEditText is mirrored
 * into one CodeCellView cell per character, and setupCodeView must build those cells first. Once
 * the text reaches the configured length, an SmsCode is stored in currentSmsCode and passed to
 * onTextChanged. playErrorAnimation shakes the view, tints the cells with the error color and then
 * clears the input. setLoading disables the input while a request runs.
 */
package veldalin.wallet.nambaone.ui.auth.screen.code

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.text.ArgumentKey
import app.analytics.viewDpToPx
import app.dialog.confirm.CodeCellView
import app.ui.util.getThemeColor
import veldalin.nambaone.wallet.domain.auth.model.SmsCode
import veldalin.wallet.nambaone.R

class CodeView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onTextChanged: ((SmsCode) -> Unit)? = null
    /**
     * Reset to null on every text change and set again only when the text holds exactly pinCount
     * characters.
     */
    var currentSmsCode: SmsCode? = null
        private set

    private val pinViews: MutableList<CodeCellView> = mutableListOf()

    private var pinCount: Int = 6

    init {
        View.inflate(context, R.layout.widget_code_view, this)
    }

    private fun setPinsColor(colorInt: Int) {
        pinViews.forEach { pinView ->
            pinView.setTextColor(colorInt)
        }
    }

    fun playErrorAnimation() {
        val anim = TranslateAnimation(-8f, 8f, 0f, 0f)
        anim.duration = 250
        anim.repeatMode = Animation.REVERSE
        // The view shifts between -8 and +8 pixels; with REVERSE and two repeats it runs three 250
        // ms legs, about 750 ms in all.
        anim.repeatCount = 2
        anim.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {
                setPinsColor(getThemeColor(R.attr.colorErrorOnPrimary))
            }

            override fun onAnimationEnd(animation: Animation?) {
                setPinsColor(getThemeColor(R.attr.colorHighEmphasisOnPrimary))
                // Clearing the text fires the watcher as a deletion, which blanks every cell and
                // makes the first one active again.
                findViewById<AppCompatEditText>(R.id.inputEditText).text?.clear()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        startAnimation(anim)
    }

    fun setInputText(text: String) {
        findViewById<AppCompatEditText>(R.id.inputEditText).setText(text)
    }

    fun setLoading(isLoading: Boolean) {
        findViewById<AppCompatEditText>(R.id.inputEditText).isEnabled = !isLoading
    }

    /**
     * Each call appends new cells and adds another text watcher without removing earlier ones, so
     * it is meant to run once per view.
     */
    fun setupCodeView(length: Int) {
        pinCount = length

        (0 until length).forEach { index ->
            val pinView = CodeCellView(context)
            pinView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // Every cell except the last gets a 16 dp right margin; length 6 gives five gaps.
                if (index != pinCount - 1) {
                    setMargins(0, 0, viewDpToPx(16), 0)
                }
            }

            if (index == 0) {
                pinView.setActive(true)
            }

            pinViews.add(pinView)
            findViewById<LinearLayout>(R.id.pinContainer).addView(pinView)
        }

        findViewById<AppCompatEditText>(R.id.inputEditText).apply {
            // Longer typed, pasted or set text is truncated to pinCount characters, so it fits the
            // cells.
            filters = arrayOf(InputFilter.LengthFilter(pinCount))
            addTextChangedListener(object : ArgumentKey() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    currentSmsCode = null

                    val typedText = s.toString()

                    if (typedText.length !in 0..pinViews.size) return

                    // Pure deletion: cells from the new length onward are blanked, and the first
                    // of them becomes active. For example, going from "1234" to "123" blanks cells
                    // 3 to 5 and activates cell 3.
                    if (before > 0 && count == 0) {
                        pinViews.subList(typedText.length, pinViews.size).forEachIndexed { i, pinView ->
                            if (i == 0) {
                                pinView.findViewById<TextView>(R.id.textView).text = ""
                                pinView.setActive(true)
                            } else {
                                pinView.findViewById<TextView>(R.id.textView).text = ""
                                pinView.setActive(false)
                            }
                        }
                    } else {
                        // Insertion or replacement: a cell is rewritten and deactivated only if it
                        // doesn't already show its character. The cell after each character is
                        // activated, so after "12" cell 2 is active.
                        typedText.forEachIndexed { index, char ->
                            val element = pinViews[index]
                            if (!element.findViewById<TextView>(R.id.textView).text.contains(char)) {
                                element.findViewById<TextView>(R.id.textView).text = char.toString()
                                element.setActive(false)
                            }
                            val nextIndex = index + 1
                            if (nextIndex < pinViews.size) {
                                pinViews[nextIndex].setActive(true)
                            }
                        }
                    }

                    // This fires on every change that leaves the full length. Replacing a digit in
                    // a complete code therefore reports the code again.
                    if (typedText.length == pinCount) {
                        currentSmsCode = SmsCode(typedText)
                        onTextChanged?.invoke(currentSmsCode!!)
                    }
                }
            })
        }
    }
}
