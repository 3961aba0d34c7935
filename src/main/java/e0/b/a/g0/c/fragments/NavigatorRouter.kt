/*
 * Implements ChangePinNavigator by forwarding back navigation to the CardFeatureContract
 * navigator's navigateBackOrOpen.
 */
package e0.b.a.g0.c.fragments

import app.privanex.wiring.CardFeatureContract
import app.auth.pin.ChangePinNavigator

class NavigatorRouter constructor(
    private val baseNavigator: CardFeatureContract
) : ChangePinNavigator {
    override fun navigateBack() {
        baseNavigator.navigateBackOrOpen()
    }
}
