/*
 * Wraps a fragment so navigator casts can reach it.
 */
package app.wallet.presenter

import androidx.fragment.app.Fragment

class FragmentHolder(val fragment: Fragment) : WalletPresenterContract
