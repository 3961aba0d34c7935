package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.client.wallet.feature.transfer.actionbar.ActionBarPaddingContract

/**
 * Fragment host that implements [ActionBarPaddingContract].
 */
class ActionBarPaddingHost(private val fragment: Fragment) : ActionBarPaddingContract
