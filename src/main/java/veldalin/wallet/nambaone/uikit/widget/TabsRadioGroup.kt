package veldalin.wallet.nambaone.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import veldalin.wallet.nambaone.R

/**
 * Segmented tabs: a row of radio buttons with a highlight ([R.id.selector]) that slides under the
 * checked one. Each tab's id is the string resource of its title, and [onTabChanged] gets that
 * id when the user switches tabs.
 */
class TabsRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The tab buttons, in order. */
    @JvmField
    val buttons: MutableList<RadioButton> = ArrayList()

    /** Scope of the selector animations; lives as long as the view is attached. */
    @JvmField
    var scope: CoroutineScope = MainScope()

    /** How long the selector takes to slide to the checked tab, in ms. */
    var switchAnimationDuration: Long = 250

    var onTabChanged: ((Int) -> Unit)? = null
        @JvmName("assignOnTabChanged") set

    private val selector = FrameLayout(context)
    private val group = RadioGroup(context)

    init {
        selector.id = R.id.selector
        selector.setBackgroundResource(R.drawable.bg_tabs_selector)
        setBackgroundResource(R.drawable.bg_tabs_radio_group)
        addView(selector, LayoutParams(0, LayoutParams.MATCH_PARENT))
        group.orientation = RadioGroup.HORIZONTAL
        addView(group, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        group.setOnCheckedChangeListener { _, checkedId ->
            onTabChanged?.invoke(checkedId)
            buttons.firstOrNull { it.id == checkedId }?.let { button ->
                selector.animate().setDuration(switchAnimationDuration).translationX(button.x)
            }
        }
    }

    fun setOnTabChanged(listener: (Int) -> Unit) {
        onTabChanged = listener
    }

    /** Puts one tab per title in [tabs] and checks the one [selected] (a title resource). */
    fun setTabs(@StringRes tabs: IntArray, @StringRes selected: Int) {
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        buttons.clear()
        tabs.forEach { title ->
            val button = RadioButton(context).apply {
                id = title
                setText(title)
                buttonDrawable = null
                gravity = Gravity.CENTER
            }
            buttons.add(button)
            group.addView(button, RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        group.check(selected)
        group.setOnCheckedChangeListener { _, checkedId ->
            onTabChanged?.invoke(checkedId)
            buttons.firstOrNull { it.id == checkedId }?.let { button ->
                selector.animate().setDuration(switchAnimationDuration).translationX(button.x)
            }
        }
        // Once laid out, the selector takes the width of a tab and stands under the checked one.
        post {
            val checked = buttons.firstOrNull { it.id == selected } ?: return@post
            selector.layoutParams = selector.layoutParams.apply { width = checked.width }
            selector.x = checked.x
        }
    }

    companion object {
        @JvmField
        var tabsFlag: Int = 0
    }
}
