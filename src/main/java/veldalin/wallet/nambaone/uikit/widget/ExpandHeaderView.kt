package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import veldalin.wallet.nambaone.R

/**
 * The header of an expandable section: a title and an arrow that turns as the section opens.
 */
class ExpandHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val arrowView = ImageView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        arrowView.setImageResource(R.drawable.ic_expand_header_arrow)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
            titleView.text = a.getString(0)
            a.recycle()
        }
    }

    /** Turns the arrow by the expansion [progress]: 0 (closed) points down, 1 (open) points up. */
    fun setArrowRotation(progress: Float) {
        arrowView.rotation = progress * 180f
    }
}
