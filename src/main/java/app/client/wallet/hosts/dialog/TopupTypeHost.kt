package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.topup.insets.TopupTypeComponent

/**
 * Fragment host that implements [TopupTypeComponent].
 */
class TopupTypeHost(private val fragment: Fragment) : TopupTypeComponent
