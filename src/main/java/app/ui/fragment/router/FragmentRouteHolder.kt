package app.ui.fragment.router

import androidx.fragment.app.Fragment
import wallet.pay.confirm.PayConfirmScreen

class FragmentRouteHolder(val fragment: Fragment) : PayConfirmScreen {

}

/** The FragmentRouteHolder NavigationFragment registers for the screens it holds. */
typealias FragmentRouteHolderImpl = FragmentRouteHolder
