/*
 * Click callback that first logs the profile-not-identified analytics event and then opens the
 * screen in PendingState mode. The screen opens only while the presenter's view is a
 * ProfileFragment.
 */
package app.agent

import android.view.View
import app.identity.PendingState

internal class ProButtonClick(
    private val fragment: ProfileFragment
) : (View) -> Unit {

    override fun invoke(
        view: View
    ) {
        val presenter = fragment.presenter
        presenter.analyticsInteractor.logProfileNotIdentified(
            screenIvent = "profile_screen"
        )
        (presenter.view as? ProfileFragment)
            ?.openScreen(
                mode = PendingState
            )
    }
}
