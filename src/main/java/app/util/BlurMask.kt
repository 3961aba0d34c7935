package app.util

import android.graphics.BlurMaskFilter
import android.view.View
import android.widget.TextView

/**
 * Blurs the text with the given [radius] (software layer, as mask filters need it), or removes the
 * blur when [blur] is false.
 */
fun TextView.setBlurMask(blur: Boolean, radius: Float) {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    paint.maskFilter = if (blur) BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) else null
    invalidate()
}
