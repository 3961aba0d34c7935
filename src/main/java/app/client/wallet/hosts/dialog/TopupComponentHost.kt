package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import topup.view.TopupComponent

/**
 * Fragment host that implements [TopupComponent].
 */
class TopupComponentHost(override val fragment: Fragment) : TopupComponent
