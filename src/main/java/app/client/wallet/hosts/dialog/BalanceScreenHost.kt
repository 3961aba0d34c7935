package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.refresh.state.BalanceScreen

/**
 * Fragment host that implements [BalanceScreen].
 */
class BalanceScreenHost(val fragment: Fragment) : BalanceScreen
