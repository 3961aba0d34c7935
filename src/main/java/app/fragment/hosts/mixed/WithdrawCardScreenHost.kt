package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.header.WithdrawCardNavigator

/** Host of the withdrawal to a card (card details form): the preview opens from [fragment]. */
interface WithdrawCardScreenHost : WithdrawCardNavigator {
    val fragment: Fragment
}

class WithdrawCardScreenHostImpl(override val fragment: Fragment) : WithdrawCardScreenHost
