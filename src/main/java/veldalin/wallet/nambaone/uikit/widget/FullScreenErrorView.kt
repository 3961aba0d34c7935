/*
 * Fills a full-screen error layout, wires its refresh button to a RefreshClickListener built
 * around this view, and shows a message from the FullScreenErrorView styleable when attributes are
 * given.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.tabs.RefreshClickListener
import veldalin.wallet.nambaone.R

class FullScreenErrorView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
  var onRefreshClickListener: (() -> Unit)? = null


  init {
    inflate(context, R.layout.widget_full_screen_error_view, this)
    findViewById<ProgressButton>(R.id.refreshButton).setOnClickListener(
        RefreshClickListener(
            this
        )
    )

    attrs?.let {
      context.obtainStyledAttributes(attrs, R.styleable.FullScreenErrorView).apply {
        // A missing attribute gives null, which leaves the message text empty.
        val errorMessage = getString(0)

        findViewById<TextView>(R.id.messageTextView).text = errorMessage

        recycle()
      }
    }

  }

  companion object {
    const val DEFAULT_FLAG: Int = 0
  }
}
