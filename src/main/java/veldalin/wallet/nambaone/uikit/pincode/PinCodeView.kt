/*
 * Shows a row of dot images for PIN entry, where the first N dots use the filled drawable and the
 * rest use the empty one. setPinLength builds the row inside a centered horizontal LinearLayout,
 * reusing existing dot views and inflating more as needed, then resets the fill count to zero.
 * updateCurrentLength repaints every dot after each input change. setDotsColor tints only the dots
 * present when it is called, so it must follow setPinLength to reach newly inflated dots.
 */
package veldalin.wallet.nambaone.uikit.pincode

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import veldalin.wallet.nambaone.R

class PinCodeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

  private val dots = mutableListOf<ImageView>()
  private var emptyDot: Drawable? = null
  private var filledDot: Drawable? = null
  private var dotsLayout: LinearLayout

  var currentLength: Int = 0
    private set

  init {
    emptyDot = context.getDrawable(R.drawable.pin_code_dot_empty)
    filledDot = context.getDrawable(R.drawable.pin_code_dot_full)

    dotsLayout = LinearLayout(context).apply {
      orientation = LinearLayout.HORIZONTAL
      gravity = Gravity.CENTER_HORIZONTAL
      layoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )

    }

    addView(dotsLayout)
  }

  fun setDotsColor(tintColorResId: Int?) {
    for (dot in dots) {
      if (tintColorResId == null) {
        dot.clearColorFilter()
      } else {
        dot.setColorFilter(context.getColor(tintColorResId))
      }
    }
  }

  /**
   * A dot is filled when its index is below length: with 4 dots and length 2, dots 0 and 1 are
   * filled and 2 and 3 are empty. A length above the dot count fills them all. With no dots,
   * second is -1 and the loop is skipped. currentLength keeps the raw value unclamped.
   */
  fun updateCurrentLength(length: Int) {
    currentLength = length
    val second = dots.size - 1
    var i = 0

    if (i <= second) {
      while (true) {
        val dotView = dots[i]
        val res = if (i <= length - 1) filledDot else emptyDot
        dotView.setImageDrawable(res)

        if (i == second) {
          break
        }

        ++i
      }
    }
  }

  fun setPinLength(pinLength: Int) {
    val inflater =
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Reused dots are still children of dotsLayout, and a view can have only one parent, so they
    // must be removed before being added again below.
    dotsLayout.removeAllViews()
    val newDots = mutableListOf<ImageView>()
    if (pinLength > 0) {
      var i = 0
      do {
        val dotView = if (i < dots.size) {
          dots[i]
        } else {
          inflater.inflate(
            R.layout.pin_code_dot_view,
            dotsLayout,
            false
          ) as ImageView
        }

        dotsLayout.addView(dotView)
        newDots.add(dotView)
      } while (++i < pinLength)
    }

    dots.clear()
    dots.addAll(newDots)
    updateCurrentLength(0)
  }

}
