package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import veldalin.wallet.withdraw.bankcard.confirm.WithdrawCardConfirmNavigator

/** Host of the card withdrawal confirmation: the result opens from [fragment]. */
interface WithdrawCardConfirmScreenHost : WithdrawCardConfirmNavigator {
    val fragment: Fragment
}

class WithdrawCardConfirmScreenHostImpl(override val fragment: Fragment) : WithdrawCardConfirmScreenHost
