package app.profile.security

import androidx.fragment.app.Fragment
import app.auth.AuthManager
import app.fragment.hosts.SecurityFragmentRouter

/** The security screen's navigator, which opens the PIN screens from this fragment. */
internal fun Fragment.securityHost(): SecurityRouter = SecurityFragmentRouter(this)

/**
 * Whether payments are confirmed with the login PIN (single PIN) rather than a separate payment
 * PIN; the security screen's payment switch shows this state.
 */
internal fun AuthManager.isPinPaymentEnabled(): Boolean = isSinglePin()
