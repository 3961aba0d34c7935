package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.router.wallet.TopupRouterImpl
import app.wallet.topup.methods.TopupRouter

/**
 * Router of the card top-up screen: [fragment] hosts its next screens, and [showDialog] is what a
 * tap on the payment method does while no card is there to choose.
 */
interface CardTopupScreenHost : TopupRouter {
    val fragment: Fragment

    fun showDialog()
}

class CardTopupScreenHostImpl(override val fragment: Fragment) : CardTopupScreenHost {

    /** The same step as the top-up screen's own router ([TopupRouterImpl.bindNewCard]). */
    override fun showDialog() {
        TopupRouterImpl(fragment).bindNewCard()
    }
}
