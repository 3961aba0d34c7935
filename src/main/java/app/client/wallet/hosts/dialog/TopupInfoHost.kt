package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import wallet.topup.info.TopupInfoNavigator

/**
 * Fragment host that implements [TopupInfoNavigator].
 */
class TopupInfoHost(private val fragment: Fragment) : TopupInfoNavigator
