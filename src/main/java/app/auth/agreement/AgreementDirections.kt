package app.auth.agreement

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.auth.model.AuthType
import veldalin.wallet.nambaone.R

/** Where the auth flow's navigation goes to the user agreement. */
object AgreementDirections {

    /** Opens the agreement screen for [authType], which it reads under the "authType" argument. */
    fun openAgreement(authType: AuthType): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.openAgreement
        override fun getArguments() = bundleOf("authType" to authType)
    }
}
