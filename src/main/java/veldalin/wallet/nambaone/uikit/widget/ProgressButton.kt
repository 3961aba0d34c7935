/*
 * Builds a button-like frame from an inflated layout holding a text view and a progress bar, and
 * styles both from XML attributes once at construction. Callers then change the label through
 * setButtonText and switch between label and spinner with setLoading. setLoading goes through the
 * overridden setEnabled, so the inner text view's enabled state follows the frame's.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import veldalin.wallet.nambaone.R

class ProgressButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.widget_progress_button, this)

        attrs?.let {
            // The numeric indexes below are positions in the ProgressButton styleable array, so
            // each must match the position of its attribute in that array.
            val attributes = context.obtainStyledAttributes(it, R.styleable.ProgressButton)
            val progressColor = attributes.getColor(7, 0)
            // A color of 0, fully transparent, counts as unset and leaves the spinner's default
            // tint.
            if (progressColor != 0) {
                // BlendModeColorFilter exists only from API 29, so older devices fall back to the
                // equivalent PorterDuff filter.
                val colorFilter = if (Build.VERSION.SDK_INT >= 29) {
                    BlendModeColorFilter(progressColor, BlendMode.SRC_ATOP)
                } else {
                    PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
                }
                findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.colorFilter = colorFilter
            }

            val textAppearance = attributes.getResourceId(0, 0)
            if (textAppearance != 0)
                findViewById<TextView>(R.id.textView).setTextAppearance(textAppearance)

            val text = attributes.getText(4)
            findViewById<TextView>(R.id.textView).text = text

            val typeface = attributes.getInt(1, 0)
            // Passes the current typeface together with the style flag read from XML, so the
            // default of 0 keeps the normal style.
            findViewById<TextView>(R.id.textView).setTypeface(findViewById<TextView>(R.id.textView).typeface, typeface)

            val textColor = attributes.getColor(2, 0)
            if (textColor != 0)
                findViewById<TextView>(R.id.textView).setTextColor(textColor)

            val rightDrawable = attributes.getResourceId(3, 0)
            findViewById<TextView>(R.id.textView)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)

            val textAllCaps = attributes.getBoolean(5, false)
            findViewById<TextView>(R.id.textView).isAllCaps = textAllCaps

            isEnabled = attributes.getBoolean(6, true)

            attributes.recycle()
        }
    }

    fun setButtonText(resId: Int) {
        findViewById<TextView>(R.id.textView).setText(resId)
    }

    fun setButtonText(text: String) {
        findViewById<TextView>(R.id.textView).text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<View>(R.id.textView).isEnabled = enabled
    }

    /**
     * Turning loading off always re-enables the button, whatever its enabled state was before
     * loading began.
     */
    fun setLoading(isLoading: Boolean) {
        isEnabled = !isLoading
        findViewById<View>(R.id.textView).visibility = if (isLoading) View.GONE else View.VISIBLE
        findViewById<View>(R.id.progressBar).visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
