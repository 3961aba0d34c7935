package app.dialog.confirm

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import veldalin.wallet.nambaone.R

/**
 * One cell of an SMS code input: shows a single digit (in the child with id [R.id.textView]) over
 * an underline; the underline is fully opaque while the cell is the active one (the next to fill).
 */
class CodeCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView = TextView(context).apply {
        id = R.id.textView
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    }

    private val underline = View(context)

    init {
        val density = resources.displayMetrics.density
        addView(textView, LayoutParams((24 * density).toInt(), LayoutParams.MATCH_PARENT))
        addView(
            underline,
            LayoutParams((24 * density).toInt(), (2 * density).toInt(), Gravity.BOTTOM)
        )
        setTextColor(textView.currentTextColor)
        setActive(false)
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
        underline.setBackgroundColor(color)
    }

    fun setActive(isActive: Boolean) {
        underline.alpha = if (isActive) 1f else 0.3f
    }
}
