package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import veldalin.wallet.withdraw.bankcard.confirm.WithdrawCardConfirmNavigator

/**
 * Fragment host that implements [WithdrawCardConfirmNavigator].
 */
class PayloadDisplayHost(@JvmField val fragment: Fragment) : WithdrawCardConfirmNavigator
