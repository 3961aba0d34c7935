package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.refresh.state.BalanceScreen

/** Host of the balance screen: [fragment] opens the operation details (BalanceFragment casts its [BalanceScreen] to this). */
interface WalletBalanceScreenHost : BalanceScreen {
    val fragment: Fragment
}

class WalletBalanceScreenHostImpl(override val fragment: Fragment) : WalletBalanceScreenHost
