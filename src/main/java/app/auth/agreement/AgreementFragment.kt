package app.auth.agreement

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.replaceInActivity
import app.analytics.setClickListener
import app.feature.main.NavigationFragment
import app.ui.focus.BaseFragment
import identity.interactor.IdentityInteractor
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import veldalin.wallet.nambaone.R

/**
 * The user agreement the auth flow opens ([AgreementDirections]) for a user who has not agreed yet:
 * accepting sends the consent and goes on to the main feature.
 */
class AgreementFragment : BaseFragment(R.layout.fragment_auth_agreement) {

    private val identityInteractor: IdentityInteractor by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.acceptButton).setClickListener {
            it.isEnabled = false
            lifecycleScope.launch {
                try {
                    identityInteractor.sendAgreement(true)
                    requireActivity().replaceInActivity(NavigationFragment())
                } catch (e: Exception) {
                    it.isEnabled = true
                    reportError(e)
                }
            }
        }
    }
}
