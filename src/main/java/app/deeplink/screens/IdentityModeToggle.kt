package app.deeplink.screens

import androidx.fragment.app.Fragment

/**
 * Chooses the identification screen to open: while an application is in process ([enabled]) the
 * pending one, otherwise the advanced level.
 */
object IdentityModeToggle {
    fun bindModeToggle(fragment: Fragment, enabled: Boolean, onAdvanced: () -> Unit, onPending: () -> Unit) {
        if (enabled) onPending() else onAdvanced()
    }
}
