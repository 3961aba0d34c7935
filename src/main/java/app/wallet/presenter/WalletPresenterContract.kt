package app.wallet.presenter

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * A fragment the wallet screen navigates through; FragmentHolder is the only kind (NavigationFragment
 * registers one for the screens it holds).
 */
interface WalletPresenterContract : NavigationListener

/** The fragment that new screens replace (see FragmentHolder). */
val WalletPresenterContract.router: Fragment
    get() = (this as FragmentHolder).fragment
