package app.auth.router

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.analytics.replaceInActivity
import app.analytics.replaceScreen
import app.analytics.withArguments
import app.auth.AuthEventListener
import app.auth.agreement.AgreementFragment
import app.feature.main.NavigationFragment
import veldalin.wallet.nambaone.R

/**
 * The command the auth host gives the create-pin screen during sign-up: [navController] moves on
 * within the auth flow, and [onCommand] hears when the user is signed in.
 */
class NewAuthFragmentCommand(
    val navController: AuthNavController,
    val onCommand: AuthEventListener
) {
    /** Opens the auth flow's destinations from [screen]: the agreement for R.id.openAgreement. */
    class AuthNavController(private val screen: Fragment) {
        fun navigate(directions: NavDirections) {
            if (directions.actionId == R.id.openAgreement) {
                screen.replaceScreen(AgreementFragment().withArguments(*directions.arguments.keySet()
                    .map { it to directions.arguments.get(it) }.toTypedArray()))
            }
        }
    }

    companion object {
        /** Sign-up from [screen]: a signed-in user goes on to the main feature. */
        fun signUp(screen: Fragment) = NewAuthFragmentCommand(AuthNavController(screen), object : AuthEventListener {
            override fun onAuthCompleted() = screen.requireActivity().replaceInActivity(NavigationFragment())
        })
    }
}
