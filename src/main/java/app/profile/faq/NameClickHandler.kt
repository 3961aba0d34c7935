/*
 * Forwards a click on the name to the header view's name callback, if one is set.
 */
package app.profile.faq

import android.view.View
import veldalin.wallet.nambaone.ui.profile.view.ProfileHeaderView

class NameClickHandler(private val view: ProfileHeaderView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onNameClickListener?.invoke()
    }
}
