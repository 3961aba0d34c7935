/*
 * Builds marker bitmaps for map points by drawing white text over a drawable resource.
 * drawTextToBitmap turns the resource into a bitmap through drawableToBitmap and makes an editable
 * copy of it. It then draws either a large number with a smaller minute label below it, or one
 * medium-sized label on its own.
 */
package kg.nambaway.client.ui.other.maps.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import kg.nambaway.client.R

object PointUtils {

  fun drawTextToBitmap(
      context: Context,
      resId: Int,
      text: String,
      withMin: Boolean
  ): Bitmap {

    val resources = context.resources
    val scale = resources.displayMetrics.density

    // drawableToBitmap can return the drawable's own bitmap, so drawing happens on the copy made
    // below rather than on this one.
    val bitmap = drawableToBitmap(resources.getDrawable(resId, context.theme)!!)

    // Bitmap.config can be null for some pixel formats, so it falls back to ARGB_8888.
    val bitmapConfig = bitmap?.config ?: Bitmap.Config.ARGB_8888

    // Passing true makes the copy mutable, which a Canvas needs in order to draw on it.
    val bitmap1 = bitmap!!.copy(bitmapConfig, true)

    val canvas = Canvas(bitmap1)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = resources.getColor(R.color.textColorWhite)
    }

    if (withMin) {
      // Sizes are in dp scaled by density, so at density 2 the number is 48 px and the label 24
      // px.
      paint.textSize = 24 * scale
      val r1 = Rect()
      paint.getTextBounds(text, 0, text.length, r1)

      // The divisors set the text position by fixed ratios rather than true centering: for width
      // 100 and text width 40, x = 60 / 2.4 = 25.
      val p1x = (bitmap1.width - r1.width()) / 2.4f
      val p1y = (bitmap1.height + r1.height()) / 3.1f

      canvas.drawText(text, p1x, p1y, paint)

      val paint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resources.getColor(R.color.textColorWhite)
      }

      paint2.textSize = 12 * scale
      val r2 = Rect()
      paint2.getTextBounds(
          resources.getString(R.string.taxi_unit_minute),
          0,
          resources.getString(R.string.taxi_unit_minute).length,
          r2
      )

      val p2x = (bitmap1.width - r2.width()) / 2.2f
      val p2y = (bitmap1.height + r2.height()) / 1.8f

      canvas.drawText(resources.getString(R.string.taxi_unit_minute), p2x, p2y, paint2)
    } else {
      val r1 = Rect()
      paint.textSize = (16 * scale)
      paint.getTextBounds(text, 0, text.length, r1)
      // A text of "1" uses the larger divisor, which moves it left: for width 100 and text width
      // 20, x is 80 / 2.6 ≈ 30.8 instead of 80 / 2.3 ≈ 34.8.
      val div = if (text == "1") {
        2.6
      } else {
        2.3
      }
      val p1x = ((bitmap1.width - r1.width()) / div)
      val p1y = (bitmap1.height + r1.height()) / 2
      canvas.drawText(text, p1x.toFloat(), p1y.toFloat(), paint)
    }
    return bitmap1
  }

  /**
   * A BitmapDrawable returns its existing bitmap. Any other drawable is rendered at its intrinsic
   * size, and createBitmap throws if that width or height is not positive.
   */
  fun drawableToBitmap(drawable: Drawable): Bitmap? {
    if (drawable is BitmapDrawable) {
      return drawable.bitmap
    }

    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
  }
}
