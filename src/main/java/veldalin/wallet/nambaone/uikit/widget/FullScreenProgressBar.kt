/*
 * Inflates a full-screen progress layout into this LinearLayout and fills its background with a
 * fixed color parsed from an ARGB hex string.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import veldalin.wallet.nambaone.R

class FullScreenProgressBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.widget_fullscreen_progress_bar, this)
        setBackgroundColor(Color.parseColor("#D9FFFFFF"))
    }
}
