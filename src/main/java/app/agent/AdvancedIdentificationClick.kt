/*
 * Handles a tap on the profile's advanced identification action: logs it, then opens
 * identification in AdvancedLevel mode.
 */
package app.agent

import android.view.View
import app.identity.AdvancedLevel

internal class AdvancedIdentificationClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        // The screen opens on presenter.view rather than on the fragment field.
        val presenter = fragment.presenter
        // Logged before opening, and logged even when no ProfileFragment is attached.
        presenter.analyticsInteractor
            .logIdentificationClick(
                screenIvent = "profile_screen",
                typeIdentity = "advanced"
            )
        (presenter.view as? ProfileFragment)
            ?.openScreen(mode = AdvancedLevel)
    }
}
