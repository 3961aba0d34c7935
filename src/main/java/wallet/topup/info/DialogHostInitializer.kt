package wallet.topup.info

import androidx.fragment.app.Fragment
import app.wallet.di.lookupNavigator

/**
 * Finds the TopupInfoNavigator host registered above [fragment] (see lookupNavigator).
 */
class DialogHostInitializer(private val fragment: Fragment) : () -> TopupInfoNavigator {
    override fun invoke(): TopupInfoNavigator = fragment.lookupNavigator(TopupInfoNavigator::class.java)
}
