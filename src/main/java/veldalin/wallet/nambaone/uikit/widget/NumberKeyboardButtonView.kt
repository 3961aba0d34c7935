/*
 * Builds a circular keypad key from an inflated layout, filling its label and optional icon from
 * XML attributes and drawing the theme's selectable-item feedback over a circle background. The
 * constructor does all the setup. setIcon can later replace the icon. setPressedColor replaces the
 * whole background, so the circle background set at construction is dropped after that call.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.ui.util.resolveThemeAttrResource
import veldalin.wallet.nambaone.R

class NumberKeyboardButtonView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.widget_number_button, this)
        attrs?.let {
            val options = context.obtainStyledAttributes(it, R.styleable.NumberKeyboardButtonView)
            // Styleable index 1 supplies the label; when it is absent, the layout's own text
            // stays.
            options.getString(1)?.let { text ->
                findViewById<TextView>(R.id.keyboardButtonTextView).text = text
            }
            // The icon view is made visible only when index 0 supplies a drawable, so keys without
            // one keep whatever visibility the layout gives it.
            options.getDrawable(0)?.let { icon ->
                findViewById<ImageView>(R.id.keyboardButtonImageView).setImageDrawable(icon)
                findViewById<ImageView>(R.id.keyboardButtonImageView).visibility = View.VISIBLE
            }
            // recycle hands the typed array back, so options must not be read after this.
            options.recycle()
        }
        setBackgroundResource(R.drawable.bg_keyboard_circle)
        // Resolves the theme attribute to a drawable resource id, which is set as the foreground
        // so touch feedback draws over the label and icon.
        val gen = resolveThemeAttrResource(android.R.attr.selectableItemBackground)

        val foregroundDrawable =
            context.getDrawable(gen)

        foreground = foregroundDrawable
        // Clips drawing, including that foreground, to the view's outline, which the background
        // drawable provides.
        clipToOutline = true
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        findViewById<ImageView>(R.id.keyboardButtonImageView)
            .setImageResource(drawableResId)
        findViewById<ImageView>(R.id.keyboardButtonImageView).visibility = View.VISIBLE
    }

    fun setPressedColor(@ColorInt color: Int) {

        // A fresh ripple is inflated on each call and given one colour for every state; the cast
        // requires the resource to be a ripple drawable.
        val rp =
            (context.getDrawable(R.drawable.keyboard_button_pressed) as RippleDrawable).apply {
                setColor(ColorStateList.valueOf(color))
            }

        background = rp
    }
}
