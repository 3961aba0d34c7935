package kg.nambaway.client.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that takes the width it is given and sets its height from the aspect ratio of its
 * drawable, so a logo fills the width without being cropped or letterboxed. Without a drawable
 * (or with an empty one) it measures like a plain ImageView.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        val w = d?.intrinsicWidth ?: 0
        val h = d?.intrinsicHeight ?: 0
        if (w <= 0 || h <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width * h / w
        setMeasuredDimension(width, height)
    }
}
