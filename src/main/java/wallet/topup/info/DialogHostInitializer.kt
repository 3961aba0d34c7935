package wallet.topup.info

import androidx.fragment.app.Fragment
import app.wallet.di.lookupNavigator

/**
 * Finds the TopupInfoMvpView host registered above [fragment] (see lookupNavigator).
 */
class DialogHostInitializer(private val fragment: Fragment) : () -> TopupInfoMvpView {
    override fun invoke(): TopupInfoMvpView = fragment.lookupNavigator(TopupInfoMvpView::class.java)
}
