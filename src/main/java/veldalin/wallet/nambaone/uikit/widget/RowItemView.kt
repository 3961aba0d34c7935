package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import veldalin.wallet.nambaone.R

/**
 * A list row: an icon at the start, a title and an optional subtitle beside it.
 * The icon is a drawable resource (optionally tinted) or an image loaded from a URL.
 */
class RowItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView

    init {
        inflate(context, R.layout.widget_row_item, this)
        iconView = findViewById(R.id.rowItemIconView)
        titleView = findViewById(R.id.rowItemTitleView)
        subtitleView = findViewById(R.id.rowItemSubtitleView)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RowItemView, defStyleAttr, 0)
            setTexts(a.getString(R.styleable.RowItemView_android_title), a.getString(R.styleable.RowItemView_android_subtitle))
            a.getDrawable(R.styleable.RowItemView_android_icon)?.let { iconView.setImageDrawable(it) }
            a.recycle()
        }
    }

    private fun setTexts(title: CharSequence?, subtitle: CharSequence?) {
        titleView.text = title
        subtitleView.text = subtitle
        subtitleView.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Title, subtitle and icon; a [tint] of 0 leaves the icon in its own colours. */
    @JvmOverloads
    fun bind(title: CharSequence?, subtitle: CharSequence?, @DrawableRes icon: Int, @ColorInt tint: Int = 0) {
        setTexts(title, subtitle)
        iconView.setImageResource(icon)
        iconView.imageTintList = if (tint == 0) null else ColorStateList.valueOf(tint)
    }

    /** Title and icon, no subtitle. */
    fun bind(title: CharSequence?, @DrawableRes icon: Int) {
        bind(title, null, icon)
    }

    fun setIconTitle(title: CharSequence?, @DrawableRes icon: Int) {
        bind(title, null, icon)
    }

    fun setContent(title: CharSequence?, subtitle: CharSequence?, @DrawableRes icon: Int, @ColorInt tint: Int) {
        bind(title, subtitle, icon, tint)
    }

    /** Title, subtitle and an icon loaded from [iconUrl]. */
    fun setData(title: CharSequence?, subtitle: CharSequence?, iconUrl: String?) {
        setTexts(title, subtitle)
        iconView.imageTintList = null
        Glide.with(iconView).load(iconUrl).placeholder(R.drawable.row_item_icon_placeholder).into(iconView)
    }
}
