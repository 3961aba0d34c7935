/*
 * Animates the group's selector view, which must exist under id selector, so that its translationX
 * equals the chosen button's x over switchAnimationDuration.
 */
package app.ui.tabs

import android.widget.FrameLayout
import android.widget.RadioButton
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.TabsRadioGroup

class SelectorAnimator(
    private val tabsGroup: TabsRadioGroup, private val selectedButton: RadioButton
) {
    fun animateSelector() {
        tabsGroup.findViewById<FrameLayout>(R.id.selector)
            .animate()
            .setDuration(tabsGroup.switchAnimationDuration)
            .translationX(selectedButton.x)
    }
}
