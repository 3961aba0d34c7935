package app.ui.fragment.router

import androidx.fragment.app.Fragment
import wallet.pay.confirm.PayConfirmScreen

class FragmentRouteHolder(private val fragment: Fragment) : PayConfirmScreen {

}
