package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.footer.BankCardListView

/**
 * Fragment host that implements [BankCardListView].
 */
class BankCardListHost(private val fragment: Fragment) : BankCardListView
