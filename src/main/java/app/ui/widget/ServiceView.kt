/*
 * Lays out a service row in code: an icon, a column with title and subtitle that takes the spare
 * width, and a trailing icon. bind fills each part and shows or hides it.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Row showing a service: an icon, a title and an optional subtitle, with an optional trailing icon.
 */
class ServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val iconView = ImageView(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    private val endIconView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
        addView(iconView)
        // Width 0 with weight 1 lets the text column take all the width the icons leave, pushing
        // the end icon to the end of the row.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endIconView)
        // Both stay hidden until bind shows them.
        subtitleView.isVisible = false
        endIconView.isVisible = false
    }

    /**
     * Leaves the subtitle and the trailing icon as they were.
     */
    fun setTitleAndIcon(title: String, iconRes: Int) {
        titleView.text = title
        iconView.setImageResource(iconRes)
    }

    /**
     * A 0 [endIconRes] hides the trailing icon; an empty subtitle hides the subtitle line.
     */
    fun bind(title: String, subtitle: String, iconRes: Int, endIconRes: Int) {
        // Every part is set on each call, so a reused row keeps nothing from its previous service.
        setTitleAndIcon(title, iconRes)
        subtitleView.text = subtitle
        subtitleView.isVisible = subtitle.isNotEmpty()
        endIconView.isVisible = endIconRes != 0
        if (endIconRes != 0) endIconView.setImageResource(endIconRes)
    }
}
