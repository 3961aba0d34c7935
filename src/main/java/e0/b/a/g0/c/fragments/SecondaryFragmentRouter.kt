package e0.b.a.g0.c.fragments

import androidx.fragment.app.Fragment
import app.privanex.wiring.CardFeatureContract
import app.signin.pin.coroutine.SignInPinRouter

/**
 * Reuses BaseFragmentRouter's fragment and navigator to serve SignInPinRouter.
 */
class SecondaryFragmentRouter constructor(
    fragment: Fragment,
    navigator: CardFeatureContract
) : BaseFragmentRouter(fragment, navigator), SignInPinRouter {
    /** Back to the screen under the auth one, or the main feature when there is none. */
    fun navigateBackOrOpen() = navigator.navigateBackOrOpen()
}
