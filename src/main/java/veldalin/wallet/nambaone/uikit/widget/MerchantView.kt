/*
 * Inflates merchant_view into this FrameLayout, clips its inner layout to its outline, and routes
 * the top and bottom text to the user-name and category views.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.wallet.nambaone.R

class MerchantView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  init {
    View.inflate(context, R.layout.merchant_view, this)
    findViewById<ConstraintLayout>(R.id.merchantLayout).clipToOutline = true
  }

  fun setTopText(text: String) {
    findViewById<TextView>(R.id.userNameTextView).text = text
  }

  fun setBottomText(text: String) {
    findViewById<TextView>(R.id.categoryTextView).text = text
  }
}
