/*
 * Profile screen contract: loader, notification toggle, avatar image and visibility, and opening a
 * screen per identity mode.
 */
package app.agent

import app.identity.IdentityMode
import app.ui.focus.BaseView

interface ProfileView : BaseView {
    fun openScreen(mode: IdentityMode)

    fun setNotifyChecked(checked: Boolean)

    fun showLoading(isLoading: Boolean)

    fun setAvatarImage(imagePath: String)

    fun setAvatarVisible(visible: Boolean)
}
