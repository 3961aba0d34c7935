/*
 * Shows a centered, vertical error panel on the theme's alert background, with a message taken
 * from XML and a retry button that calls onRefreshClickListener.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.util.getThemeColor
import veldalin.wallet.nambaone.R

class SimpleErrorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Read at click time, so it can be assigned after construction; while it is null, retry taps
     * do nothing.
     */
    var onRefreshClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.widget_simple_error_view, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        findViewById<TextView>(R.id.retryButton).setOnClickListener { onRefreshClickListener?.invoke() }

        setBackgroundColor(getThemeColor(R.attr.colorAlertBackground))

        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.SimpleErrorView)

            // Null when the attribute is absent, which leaves the message empty.
            val messageText = attributes.getString(0)
            findViewById<TextView>(R.id.messageTextView).text = messageText

            attributes.recycle()
        }
    }
}
