/*
 * Fills a button-style layout with title, subtitle and description texts, an optional left image
 * and a text color, all read from the ColorButton styleable. The subtitle view is hidden when its
 * text is null or empty. setTextColor recolors all three texts and tints the arrow icon.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.wallet.nambaone.R

class ColorButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

  init {
    inflate(context, R.layout.widget_color_button, this)
    context.obtainStyledAttributes(attrs, R.styleable.ColorButton).apply {
      val title = getString(3)
      val subTitle = getString(4)
      val description = getString(1)
      val textColor = getColor(2, Color.WHITE)
      val leftDrawable = getDrawable(0)
      // Color.WHITE equals -1, so this block runs only for a non-white color; the setTextColor
      // call below applies textColor to the texts and arrow in every case.
      if (textColor != -1) {
        findViewById<TextView>(R.id.descriptionTextView).setTextColor(textColor)
        findViewById<TextView>(R.id.titleTextView).setTextColor(textColor)
        findViewById<TextView>(R.id.subTitleTextView).setTextColor(textColor)
      }
      findViewById<TextView>(R.id.titleTextView).text = title
      findViewById<TextView>(R.id.descriptionTextView).text = description
      findViewById<TextView>(R.id.subTitleTextView).text = subTitle
      findViewById<TextView>(R.id.subTitleTextView).visibility =  if (subTitle.isNullOrEmpty()) {
        View.GONE
      } else {
        View.VISIBLE
      }
      // Without a left drawable the image view keeps the visibility set in the layout.
      if (leftDrawable != null){
        findViewById<ImageWithPlaceholderView>(R.id.leftImageView).setPlaceholderDrawable(
          leftDrawable ,0)
        findViewById<ImageWithPlaceholderView>(R.id.leftImageView).visibility = View.VISIBLE
      }
      setTextColor(textColor)
      recycle()
    }
  }

  fun setTextColor(color: Int){
    findViewById<TextView>(R.id.descriptionTextView).setTextColor(color)
    findViewById<TextView>(R.id.subTitleTextView).setTextColor(color)
    findViewById<TextView>(R.id.titleTextView).setTextColor(color)
    // Tints the drawable currently held by arrowIconView, so a drawable set on it later keeps its
    // own color.
    findViewById<ImageView>(R.id.arrowIconView).drawable.setTint(color)
  }
}
