package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import wallet.topup.info.TopupInfoMvpView

/**
 * Fragment host that implements [TopupInfoMvpView].
 */
class TopupInfoHost(private val fragment: Fragment) : TopupInfoMvpView
