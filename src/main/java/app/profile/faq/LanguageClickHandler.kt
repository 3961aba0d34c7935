/*
 * Forwards a click to the setting view's language-choice callback, and is ignored when that
 * callback is null.
 */
package app.profile.faq

import android.view.View
import veldalin.wallet.nambaone.ui.profile.view.SettingView

class LanguageClickHandler(private val view: SettingView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onChooseLanguageClickListener?.invoke()
    }
}
