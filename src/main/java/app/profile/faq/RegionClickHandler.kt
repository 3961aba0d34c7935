/*
 * Forwards a click to the setting view's region callback, and is ignored when it is null.
 */
package app.profile.faq

import android.view.View
import veldalin.wallet.nambaone.ui.profile.view.SettingView

class RegionClickHandler(private val view: SettingView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onRegionClickListener?.invoke()
    }
}
