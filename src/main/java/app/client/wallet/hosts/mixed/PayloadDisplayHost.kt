package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import veldalin.wallet.withdraw.bankcard.confirm.PayloadDisplayItem

/**
 * Fragment host that implements [PayloadDisplayItem].
 */
class PayloadDisplayHost(@JvmField val fragment: Fragment) : PayloadDisplayItem
