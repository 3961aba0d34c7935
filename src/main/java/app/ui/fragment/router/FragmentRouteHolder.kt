package app.ui.fragment.router

import androidx.fragment.app.Fragment
import wallet.pay.confirm.PayConfirmNavigator

class FragmentRouteHolder(val fragment: Fragment) : PayConfirmNavigator {

}

/** The FragmentRouteHolder NavigationFragment registers for the screens it holds. */
typealias FragmentRouteHolderImpl = FragmentRouteHolder
