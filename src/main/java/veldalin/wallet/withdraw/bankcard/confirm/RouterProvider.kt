package veldalin.wallet.withdraw.bankcard.confirm

import androidx.fragment.app.Fragment
import app.client.wallet.hosts.mixed.PayloadDisplayHost

/**
 * Makes the confirm screen's navigator: a host over the screen's own fragment.
 */
internal class RouterProvider(private val fragment: Fragment) : () -> WithdrawCardConfirmNavigator {

    override fun invoke(): WithdrawCardConfirmNavigator = PayloadDisplayHost(fragment)
}
