/*
 * Installs the outline provider once in init; it reads the current cornerRadius each time the
 * outline is rebuilt, so the setter only has to switch clipping and call invalidateOutline for a
 * new radius to show.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.wallet.nambaone.R

/**
 * A ConstraintLayout whose outline has rounded corners ([cornerRadius], in px); with a radius
 * above zero the children are clipped to it.
 */
open class RoundedConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // A radius of zero or less turns clipping off, so children may draw past the bounds.
            clipToOutline = value > 0f
            invalidateOutline()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedConstraintLayout, defStyleAttr, 0)
        val radius = a.getDimension(R.styleable.RoundedConstraintLayout_rclCornerRadius, 0f)
        a.recycle()
        // Set before the radius is applied, so the setter's invalidateOutline rebuilds with this
        // provider.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        // Goes through the setter rather than the field, so a radius from XML also turns clipping
        // on.
        cornerRadius = radius
    }
}
