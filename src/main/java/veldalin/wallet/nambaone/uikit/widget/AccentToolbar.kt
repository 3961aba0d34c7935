/*
 * Inflates a toolbar layout into a vertical container and paints both the container and the inner
 * Toolbar with the theme's colorAccent, with a white back arrow and a white title.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

class AccentToolbar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {


  init {
    inflate(context, R.layout.toolbarx, this)
    orientation = VERTICAL
    setBackgroundColor(getThemeColor(R.attr.colorAccent))

    val myDrawable = context.getDrawable(R.drawable.ic_arrow_back_black)!!
    // mutate keeps the white tint from reaching other users of the same drawable resource.
    val navIcon = myDrawable.mutate()
    navIcon.setTint(Color.WHITE)
    findViewById<Toolbar>(R.id.toolbar).navigationIcon = navIcon
    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(getThemeColor(R.attr.colorAccent))
    findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(Color.WHITE)
  }

  /**
   * Loads the drawable for a resource id as it is, without the white tint applied in init.
   */
  fun setNavigationIcon(icon: Int) {
    findViewById<Toolbar>(R.id.toolbar).navigationIcon = context.getDrawable(icon)
  }
}
