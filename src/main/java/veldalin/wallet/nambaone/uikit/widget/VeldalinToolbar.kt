/*
 * Wraps an inflated toolbar layout in an app bar, taking text colour, background colour and shadow
 * visibility from XML attributes, with theme colours as fallbacks. The background colour is
 * applied both to this bar and to the inner toolbar, and the text colour to the toolbar title.
 * setNavigationIcon later sets the inner toolbar's navigation icon from a resource id.
 */
package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import app.ui.util.getThemeColor
import com.google.android.material.appbar.AppBarLayout
import veldalin.wallet.nambaone.R

class VeldalinToolbar(context: Context, attrs: AttributeSet) : AppBarLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.toolbarx, this)
        orientation = VERTICAL
        val options =
            context.obtainStyledAttributes(attrs, R.styleable.VeldalinToolbar)
        // Index 1 falls back to the theme's colorHighEmphasisOnPrimary and index 2 to
        // colorOnPrimary when unset.
        val textColor = options.getColor(
            1,
            getThemeColor(
              R.attr.colorHighEmphasisOnPrimary
            )
        )
        val backgroundColor =
            options.getColor(2, getThemeColor(R.attr.colorOnPrimary))

        // Index 0 controls the shadow view and defaults to shown.
        val showShadow = options.getBoolean(0, true)
        findViewById<View>(R.id.shadow)
            .visibility = if (!showShadow) View.GONE else View.VISIBLE

        setBackgroundColor(backgroundColor)
        // Tinted back arrow; it is not applied to the toolbar
        val navigationIcon =
            context.getDrawable(R.drawable.ic_arrow_back_black)!!
                .mutate().apply { setTint(textColor) }
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(backgroundColor)
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(textColor)
        options.recycle()
    }

    fun setNavigationIcon(@DrawableRes icon: Int) {
        // The id is resolved to a drawable on each call and set as given, without the text-colour
        // tint.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(context.getDrawable(icon))
    }

}
