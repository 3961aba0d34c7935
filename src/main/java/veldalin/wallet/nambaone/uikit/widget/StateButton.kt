/*
 * Renders a two-line row with a left status icon and a right arrow, whose icon, text colors and
 * background tint switch between an active and an inactive look. Construction reads the initial
 * state and both texts from XML. setState can be called later to toggle the look without touching
 * the texts.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

class StateButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.widget_state_button, this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StateButton)
        val active = attributes.getBoolean(3, false)
        // Missing strings fall back to empty text rather than null.
        val topText = attributes.getString(2) ?: ""
        val bottomText = attributes.getString(1) ?: ""
        // setState changes only icons and colors, so its order relative to the text assignments
        // does not matter.
        setState(active)
        findViewById<TextView>(R.id.topTextView).text = topText
        findViewById<TextView>(R.id.bottomTextView).text = bottomText
        attributes.recycle()
    }

    fun setState(isActive: Boolean) {
        // The active state shows a check mark in colorOnPrimary, and the inactive state shows a
        // circle tinted with elementColorOnPrimary.
        findViewById<ImageView>(R.id.leftImageView).setImageResource(if (isActive) R.drawable.ic_check else R.drawable.ic_circle)
        findViewById<ImageView>(R.id.leftImageView).drawable.setTint(
            getThemeColor(
                if (isActive) R.attr.colorOnPrimary else R.attr.elementColorOnPrimary
            )
        )

        // Only the top line uses colorHighEmphasisOnPrimary when inactive, which sets it apart
        // from the bottom line.
        findViewById<TextView>(R.id.topTextView).setTextColor(
            getThemeColor(
                if (isActive) R.attr.colorOnPrimary else R.attr.colorHighEmphasisOnPrimary
            )
        )

        findViewById<TextView>(R.id.bottomTextView).setTextColor(
            getThemeColor(
                if (isActive) R.attr.colorOnPrimary else R.attr.elementColorOnPrimary
            )
        )

        findViewById<ImageWithPlaceholderView>(R.id.rightImageView)
            .setPlaceholderResource(
                R.drawable.ic_arrow_right,
                getThemeColor(
                    if (isActive) R.attr.colorOnPrimary else R.attr.elementColorOnPrimary
                )
            )

        // Only the active state sets the background tint; the inactive branch clears it
        // again.
        if (isActive)
            background.setTint(context.getColor(R.color.primaryGreen))
        else
            background.setTintList(null)
    }
}
