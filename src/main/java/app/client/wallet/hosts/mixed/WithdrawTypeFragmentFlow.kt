/*
 * Binds WithdrawTypeFlow to the fragment it is given, which it keeps private.
 */
package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.WithdrawTypeFlow

class WithdrawTypeFragmentFlow(private val fragment: Fragment) : WithdrawTypeFlow
