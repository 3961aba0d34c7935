/*
 * Forwards a click to the setting view's security callback, and is ignored when it is null.
 */
package app.profile.faq

import android.view.View
import veldalin.wallet.nambaone.ui.profile.view.SettingView

class SecurityClickHandler(private val view: SettingView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onSecurityClickListener?.invoke()
    }
}
