/*
 * Forwards a click on the avatar to the header view's avatar callback, if one is set.
 */
package app.profile.faq

import android.view.View
import veldalin.wallet.nambaone.ui.profile.view.ProfileHeaderView

class AvatarClickHandler(private val view: ProfileHeaderView) : (View) -> Unit {
    override fun invoke(v: View) {
        view.onAvatarClickListener?.invoke()
    }
}
