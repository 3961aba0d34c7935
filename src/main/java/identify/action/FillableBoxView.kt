/*
 * Draws a two-layer box: an empty layer tinted from the theme and a progress layer whose rounded
 * shape follows the current corner style. setType stores the style and paints the empty layer.
 * setProgressColor then reads that stored style to build the progress shape, so setType must come
 * first, or the default NOT_ROUNDED gives square corners. The shape itself is built by the
 * companion's applyBackground, which every corner style shares.
 */
package identify.action

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

class FillableBoxView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  var cornerStyle = CornerStyle.NOT_ROUNDED

  init {
    FrameLayout.inflate(context, R.layout.widget_fillable_box, this)
  }

  /**
   * Pairs run top-left, top-right, bottom-right, bottom-left, so START rounds the left corners by
   * 8 and END rounds the right ones; other styles return null.
   */
  fun cornerRadiiFor(style: CornerStyle): FloatArray? {
    return when (style) {
      CornerStyle.START_ROUNDED -> floatArrayOf(
        8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f
      )
      CornerStyle.END_ROUNDED -> floatArrayOf(
        0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f
      )
      else -> null
    }
  }

  /**
   * Use in conjunction with setType method, that changes widgets empty layout color and corner
   * style
   */
  fun setProgressColor(@ColorRes color: Int) {
    when (cornerStyle) {
      CornerStyle.FULL_ROUNDED ->
        applyBackground(this, color, 8f)
      CornerStyle.START_ROUNDED ->
        applyBackground(
          this,
          color,
          8f,
          cornerRadiiFor(CornerStyle.START_ROUNDED)
        )
      CornerStyle.END_ROUNDED ->
        applyBackground(
          this,
          color,
          8f,
          cornerRadiiFor(CornerStyle.END_ROUNDED)
        )
      CornerStyle.NOT_ROUNDED ->
        applyBackground(this, color, 0f)
    }
  }

  fun setType(type: CornerStyle) {
    cornerStyle = type
    findViewById<FrameLayout>(R.id.emptyLayout)
      .setBackgroundColor(this@FillableBoxView.getThemeColor(R.attr.colorDisabledOnPrimary))
  }

  companion object {
    fun applyBackground(
      widget: FillableBoxView,
      @ColorRes backgroundColor: Int,
      radiusSize: Float = 8f,
      radii: FloatArray? = null
    ) {
      val shape = GradientDrawable()
      // When radii are given, radiusSize is ignored; null means one radius for all four corners.
      if (radii == null) {
        shape.cornerRadius = radiusSize
      } else {
        shape.cornerRadii = radii
      }
      shape.setColorFilter(
        widget.context.getColor(backgroundColor),
        PorterDuff.Mode.ADD
      )
      widget.findViewById<FrameLayout>(R.id.progressLayout).background = shape
    }
  }

  enum class CornerStyle {
    FULL_ROUNDED,
    START_ROUNDED,
    END_ROUNDED,
    NOT_ROUNDED
  }
}
