package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.router.impl.ScreenRouter
import wallet.topup.info.TopupInfoNavigator

/** Host of the top-up info screen: its button replaces it with the card top-up from [fragment]. */
interface TopupInfoScreenHost : TopupInfoNavigator {
    val fragment: Fragment
}

/** Also a [ScreenRouter], the type the top-up info screen casts its host to. */
class TopupInfoScreenHostImpl(override val fragment: Fragment) : TopupInfoScreenHost, ScreenRouter {

    override val navigator: Fragment
        get() = fragment
}
