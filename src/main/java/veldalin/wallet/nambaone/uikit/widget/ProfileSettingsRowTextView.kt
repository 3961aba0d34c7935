package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A settings row of two lines: [topText] (the value, bold-sized) over [bottomText] (a caption).
 * A line with no text is hidden.
 */
class ProfileSettingsRowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val topView = TextView(context)
    private val bottomView = TextView(context)

    var topText: CharSequence?
        get() = topView.text
        @JvmName("assignTopText") set(value) = show(topView, value)

    var bottomText: CharSequence?
        get() = bottomView.text
        @JvmName("assignBottomText") set(value) = show(bottomView, value)

    init {
        orientation = VERTICAL
        topView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        bottomView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(topView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title, android.R.attr.subtitle))
            show(topView, a.getString(0))
            show(bottomView, a.getString(1))
            a.recycle()
        } else {
            show(topView, null)
            show(bottomView, null)
        }
    }

    fun setTopText(text: CharSequence?) = show(topView, text)

    fun setBottomText(text: CharSequence?) = show(bottomView, text)

    private fun show(view: TextView, text: CharSequence?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
